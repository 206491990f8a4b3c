/*
 * Shows one tab of the user's appointment list, unfinished or finished, picked by a boolean stored
 * in the fragment arguments. The list builder wires the recycler view, pull to refresh, an
 * empty-state view and a divider. Loads go through loadData2 to the view model's three-argument
 * loadData with the stored flag. On the unfinished tab each row gets a cancel action that opens
 * one shared confirm dialog. Confirming calls the view model, whose success shows a tip and sets
 * the static needRefresh, and every fragment observing it reloads; tapping a row opens the house
 * detail screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.appointment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.fresh.AbsMVVMListFragment;
import com.dalmevio.mlw.rentcustomer.base.fresh.NewAbsListBuilder;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentAppointmentListBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemAppointmentLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.HouseDetailActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

public class AppointmentFragment extends AbsMVVMListFragment<AppointmentHouseEntity, FragmentAppointmentListBinding, AppointmentViewModel> {

    /**
     * Key under which newInstance stores the tab flag and observeData reads it back.
     */
    private static final String PARAM_KEY_IS_UNFINSHED = "PARAM_KEY_IS_UNFINSHED";
    /**
     * True for the unfinished tab; it decides the query status, the empty text and whether rows
     * get the cancel action.
     */
    private boolean isUnfinished;
    private AppointmentListAdapter listAdapter;
    private AlertDialog alertDialog;
    // the dialog is reused, so the id to cancel is kept here
    private String pendingCancelId;

    /**
     * Passing the flag through arguments rather than a constructor lets it survive the framework
     * recreating the fragment.
     */
    public static AppointmentFragment newInstance(boolean isUnfinished) {
        AppointmentFragment appointmentFragment = new AppointmentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_KEY_IS_UNFINSHED, isUnfinished);
        appointmentFragment.setArguments(bundle);
        return appointmentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void observeData() {
        super.observeData();
        // A missing key falls back to false, i.e. the finished tab.
        isUnfinished = getArguments().getBoolean(PARAM_KEY_IS_UNFINSHED, false);
        if (isUnfinished) {
            // Only the unfinished tab can cancel, so only it listens; the value is ignored because
            // the view model only ever posts true.
            viewModel.cancelAppointmentResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    showCancelSuccessTip();
                }
            });
        }

        // needRefresh is static, so a cancel on one tab, or a new intent on the activity, reloads
        // every tab observing it; the visible hint is passed as the refresh flag and true as the
        // load-more flag.
        AppointmentViewModel.needRefresh.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        loadData2(getUserVisibleHint(), true);
                    }
                }
            }
        });
    }

    /**
     * 显示取消约看成功的提示
     */
    private void showCancelSuccessTip() {
        TipTool.showStatusRes(context, R.string.cancel_success, TipTool.Status.RIGHT);
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
    }

    @Override
    protected void loadData2(boolean isRefresh, boolean isLoadMore) {
        viewModel.loadData(isRefresh, isLoadMore, isUnfinished);
    }

    @Override
    protected NewAbsListBuilder createBuilder() {
        // The adapter is kept in a field so onItemClick can look up rows by position.
        listAdapter = new AppointmentListAdapter(context, binding.recyclerView);
        NewAbsListBuilder builder = new NewAbsListBuilder(binding.recyclerView, listAdapter);
        builder.setPullToRefresh(binding.refreshView);
        builder.setContainer(((ViewGroup) binding.errorTip.getRoot()));
        // The empty message differs by tab, so the flag must already be set when the builder is
        // made.
        builder.setEmptyTextView(binding.errorTip.tvErrorTip, getString(isUnfinished ? R.string.no_unfinished_appointment : R.string.no_finished_appointment));
        builder.setEmptyImageWithRes(binding.errorTip.ivErrorTip, R.drawable.icon_noyuekan);
        builder.setDividerRes(R.drawable.recyclerview_cut_block);
        return builder;
    }

    @Override
    protected void onItemClick(RecyclerView parent, int position, View view) {
        super.onItemClick(parent, position, view);
        // A null item is skipped, so neither the detail screen nor the analytics event fires.
        AppointmentHouseEntity item = listAdapter.getItem(position);
        if (item != null) {
            HouseDetailActivity.start(context, item.getDocument_id());
            MobclickAgent.onEvent(context, "MY_APPOINTMENTRECORD_ITEM");
        }
    }

    /**
     * Kept as an inner class so binding can read isUnfinished and call showCancelDialog on the
     * fragment.
     */
    private class AppointmentListAdapter extends PagedAdapter<AppointmentHouseEntity, RecyclerViewBindingViewHolder> {
        public AppointmentListAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        @Override
        protected void bindItem(AppointmentHouseEntity item, RecyclerViewBindingViewHolder holder, int position) {
            ItemAppointmentLayoutBinding binding = (ItemAppointmentLayoutBinding) holder.getBinding();
            binding.setItem(item);
            binding.setShowAction(isUnfinished);
            // The cancel listener is only attached on the unfinished tab; the finished tab leaves
            // the button without one.
            if (isUnfinished) {
                binding.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each bind captures the row's own id, so a recycled view cancels the row
                        // it now shows.
                        showCancelDialog(item.id);
                    }
                });
            }
            com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(item.getCover_photo());
            builder.setImageView(binding.coverImage);
            builder.setPlaceholderResId(R.drawable.default_img);
            com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader imageLoader = builder.build();
            ImageLoaderUtil.getInstance().load(context, imageLoader);
            // Applies the bound values at once instead of on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings();

        }

        @Override
        protected RecyclerViewBindingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return RecyclerViewBindingViewHolder.create2(context, parent, R.layout.item_appointment_layout);
        }
    }

    /**
     * 显示取消约看的dialog
     *
     * @param id 取消约看的id
     */
    private void showCancelDialog(final String id) {
        // The positive action reads this field when clicked, so it must be set before show for the
        // reused dialog to cancel the row just tapped.
        pendingCancelId = id;
        // Built lazily on the first tap, then only shown again.
        if (alertDialog == null) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
            builder.setTitle(R.string.cancel_appointment);
            builder.setMessage(R.string.cancel_appointment_desc);
            builder.setPositiveButton(R.string.confirm_cancel2, new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(context, "my_reserve_apointmentrecord_cancel");
                    viewModel.cancelAppointment(pendingCancelId);
                }
            });
            builder.setNegativeButton(R.string.retain_appointment, null);
            alertDialog = builder.create();
        }
        alertDialog.show();
    }
}
