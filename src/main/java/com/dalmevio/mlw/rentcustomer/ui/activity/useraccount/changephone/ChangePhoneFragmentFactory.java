/*
 * Maps the string keys used by ChangePhoneActivity's router to new fragment instances for each
 * step of the phone change flow. Several keys share one fragment class and receive the key itself
 * so that fragment can tell which step it is showing.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone;

import com.dalmevio.mlw.rentcustomer.base.BaseRouterMVPFragment;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonecaptcha.CaptchaFragment;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual.ChangePhoneManualFragment;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual.ChangePhoneManualResultFragment;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum.InputNumFragment;
import com.dalmevio.mlw.rentcustomer.util.fragment.IFragmentFactory;

public class ChangePhoneFragmentFactory implements IFragmentFactory<BaseRouterMVPFragment> {
    @Override
    public BaseRouterMVPFragment createFragment(String key) {
        // An unrecognised key matches no case and null is returned, so callers must only pass the
        // keys listed here.
        BaseRouterMVPFragment fragment = null;
        // Switching on a String throws NullPointerException when key is null.
        switch (key) {
            case "FRAGMENT_INPUT_CARD_NUM"://更换手机输入银行卡号
            case "FRAGMENT_INPUT_NEW_PHONE"://更换手机输入新手机号
            case "FRAGMENT_INPUT_OLD_PHONE"://更换手机输入旧手机号
            case "FRAGMENT_INPUT_PASSWORD"://更换手机输入密码
                // All four input steps use InputNumFragment; the key passed in tells it which
                // number to ask for.
                fragment = InputNumFragment.newInstance(key);
                break;
            case "FRAGMENT_MANUAL_INPUT"://更换手机人工审核输入
                fragment = new ChangePhoneManualFragment();
                break;
            case "FRAGMENT_MANUAL_RESULT"://更换手机人工审核结果
            case "FRAGMENT_MANUAL_RESULT_CANCELED"://人工审核被取消了
            case "FRAGMENT_MANUAL_RESULT_PROCESSING"://人工处理中
                // The three result states share one fragment, again told apart by the key.
                fragment = ChangePhoneManualResultFragment.newInstance(key);
                break;
            case "FRAGMENT_CAPTCHA":
                fragment = new CaptchaFragment();
                break;
        }
        return fragment;
    }
}
