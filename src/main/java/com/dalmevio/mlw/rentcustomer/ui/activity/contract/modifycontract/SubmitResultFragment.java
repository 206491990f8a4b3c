/*
 * Shows the final page of a surrender or sublet flow, either after submitting or after cancelling.
 * newInstance stores a tag in the arguments, onCreate reads it back, and initView picks one of two
 * view holders that set up the same layout. The success holder shows an icon, tips and title and
 * offers a call to the agent. The cancel holder hides the message and title. The next button of
 * each holder calls needRoute, which finishes the host activity. A tag that matches none of the
 * four cases sets up nothing and binds no click listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseRouterMVVMFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentSubmitResultBinding;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class SubmitResultFragment extends BaseRouterMVVMFragment<FragmentSubmitResultBinding, BaseViewModel> {
    /**
     * Read from the arguments in onCreate. initView, both holders and the call-button handler all
     * branch on it.
     */
    private String tag;

    public static SubmitResultFragment newInstance(String tag) {
        SubmitResultFragment fragment = new SubmitResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, tag stays unset.
        if (bundle != null) {
            tag = bundle.getString("tag");
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        // Each holder is built only for its constructor's work. The constructor registers the
        // holder as the binding's click listener, so no field needs to keep it.
        switch (tag) {
            case "cancel_surrender_result":
            case "cancel_sublet_result":
                new CancelApplyViewHolder(binding);
                break;
            case "Submit_surrender_success":
            case "Submit_sublet_success":
                new SubmitSuccessViewHolder(binding);
                break;
        }
    }

    @Override
    protected void observeData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_result;
    }

    /**
     * Finishes the host activity and returns true. Both holders' next buttons call it directly,
     * not just the router.
     */
    @Override
    public boolean needRoute() {
        getActivity().finish();
        return true;
    }

    class SubmitSuccessViewHolder implements View.OnClickListener {
        SubmitSuccessViewHolder(FragmentSubmitResultBinding binding) {
            binding.setClickListener(this);
            binding.iconView.setImageResource(R.drawable.icon_submit_success);
            binding.detailView.setText(R.string.submit_success);
            binding.messageView.setVisibility(View.VISIBLE);
            // The constructor runs only for the two success tags, so exactly one of these branches
            // sets the tips text.
            if (TextUtils.equals(tag, "Submit_surrender_success")) {
                binding.messageView.setText(R.string.surrender_apply_submit_success_tips);
            } else if (TextUtils.equals(tag, "Submit_sublet_success")) {
                binding.messageView.setText(R.string.sublet_apply_submit_success_tips);
            }
            binding.titleView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_call_agent) {
                // The agent phone is read from the arguments under "AGENT_TEL", a key newInstance
                // does not set. When it is missing or blank, the tap neither logs an event nor
                // opens the call dialog.
                Bundle bundle = getArguments();
                String agent_tel = null;
                if (bundle != null) {
                    agent_tel = bundle.getString("AGENT_TEL");
                }
                if (!StringUtil.isBlank(agent_tel)) {
                    // Only the analytics event name depends on the application type. The call
                    // dialog opens the same way for both.
                    switch (tag) {
                        case "Submit_sublet_success":
                            MobclickAgent.onEvent(context, "SUBLET_SUBMITSUCCESSFULLY_CLICK_CALL");
                            break;
                        case "Submit_surrender_success":
                            MobclickAgent.onEvent(context, "CHECKOUT_SUBMITSUCCESSFULLY_CLICK_CALL");
                            break;
                    }
                    IntentUtil.showCallDialog(getActivity(), agent_tel);
                }
            } else if (id == R.id.bt_next) {
                needRoute();
            }
        }
    }

    class CancelApplyViewHolder implements View.OnClickListener {

        /**
         * Cancel variant: the detail text depends on the tag, and the message and title views are
         * hidden, unlike in the success variant, which makes them visible.
         */
        CancelApplyViewHolder(FragmentSubmitResultBinding binding) {
            binding.setClickListener(this);
            binding.iconView.setImageResource(R.drawable.icon_cancel);
            if (TextUtils.equals(tag, "cancel_surrender_result")) {
                binding.detailView.setText(R.string.surrender_canceled_tips);
            } else if (TextUtils.equals(tag, "cancel_sublet_result")) {
                binding.detailView.setText(R.string.sublet_canceled_tips);
            }
            binding.messageView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Only the next button is handled here. The call button, if present in the layout,
            // does nothing in this mode.
            if (v.getId() == R.id.bt_next) {
                needRoute();
            }
        }
    }


}
