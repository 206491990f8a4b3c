/*
 * Maps route names used by ModifyContractActivity's router to new fragment instances. Four result
 * route names share SubmitResultFragment, which receives the name itself to tell them apart. An
 * unknown name returns null.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.util.fragment.IFragmentFactory;

public class ModifyContractFragmentFactory implements IFragmentFactory<BaseRouterMVVMFragment> {
    @Override
    public BaseRouterMVVMFragment createFragment(String fragment) {
        BaseRouterMVVMFragment baseRouterMVVMFragment = null;
        // A switch on a String throws NullPointerException when the name is null.
        switch (fragment) {
            case "MondifyContractFragment":
                baseRouterMVVMFragment = new ModifyContractFragment();
                break;
            case "ApplySubletFragment":
                baseRouterMVVMFragment = new ApplySubletFragment();
                break;
            case "ApplySurrenderTenancyFragment":
                baseRouterMVVMFragment = new ApplySurrenderTenancyFragment();
                break;
            case "CalculateSurrenderTenancyFeeFragment":
               baseRouterMVVMFragment = new CalculateSurrenderTenancyFeeFragment();
                break;
            case "cancel_sublet_result":
            case "cancel_surrender_result":
            case "Submit_surrender_success":
            case "Submit_sublet_success":
                // The route name is passed through so that one fragment class can serve all four
                // outcomes.
                baseRouterMVVMFragment = SubmitResultFragment.newInstance(fragment);
                break;
        }
        // Null for any name not matched above.
        return baseRouterMVVMFragment;
    }
}
