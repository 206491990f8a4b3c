/*
 * Shows the coupons open to the user in one of two modes, chosen by an intent flag. Launched
 * plainly, the list is read-only and the toolbar's right text opens the history screen. Launched
 * for a result with a payment order id, rows can be selected and the confirm button returns the
 * chosen coupon's id. Loading waits for the first layout so the adapter can be sized, results come
 * through the view model's LiveData, a coupon whose id matches the one passed in is preselected,
 * and a new intent reloads the list.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityCouponListBinding;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class CouponListActivity extends BaseMVVMActivity<ActivityCouponListBinding, CouponListViewModel>
        implements RecyclerViewBaseAdapter.OnItemClickListener,
                   View.OnClickListener {

    /**
     * True only when started through startCouponListForResult; it controls the toolbar text, row
     * selection and the confirm button.
     */
    private boolean fromSelectCoupon;
    private String paymentOrderId;
    /**
     * Id of the coupon to preselect. TextUtils.equals treats two nulls as equal, so when no id was
     * passed, an entity whose id is null matches.
     */
    private String passedInId;

    private CouponListAdapter couponListAdapter;

    public static void startCouponList(Object object) {
        BaseBaseActivity.launchActivity(object, CouponListActivity.class, null);
    }

    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void startCouponListForResult(Object object, int requestCode, String payment_order_id, String selectedId) {
        Intent intentFor = new Intent();
        intentFor.putExtra("IS_FROM_SELECT_COUPON", true);
        intentFor.putExtra("payment_order_id", payment_order_id);
        intentFor.putExtra("PASSED_IN_ID", selectedId);
        BaseBaseActivity.launchActivityForResult(object, requestCode, CouponListActivity.class, intentFor);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        fromSelectCoupon = intent.getBooleanExtra("IS_FROM_SELECT_COUPON", false);
        paymentOrderId = intent.getStringExtra("payment_order_id");
        passedInId = intent.getStringExtra("PASSED_IN_ID");
        // Only the plain list offers the history entry; onClick also checks the flag.
        if (!fromSelectCoupon) {
            binding.toolBar.setRightText(R.string.history_coupon);
        }
        setupRecyclerView();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    private void loadCouponList() {
        viewModel.getCouponList(paymentOrderId);
    }

    // The adapter needs the list width, so it is created once the list has been laid out
    private void setupRecyclerView() {
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        // Same width calculation as the history screen: the RecyclerView width
                        // minus its left and right padding.
                        float itemWidth = binding.recyclerView.getWidth() - binding.recyclerView.getPaddingLeft() - binding.recyclerView.getPaddingRight();
                        couponListAdapter = new CouponListAdapter(activity, null, fromSelectCoupon, itemWidth);
                        // Row clicks reach onItemClick through this listener.
                        couponListAdapter.setOnItemClickListener2(CouponListActivity.this);
                        binding.recyclerView.setAdapter(couponListAdapter);
                        binding.recyclerView.setItemAnimator(null);
                        // Loading starts here, after couponListAdapter has been assigned, because
                        // showCouponList uses it.
                        loadCouponList();
                    }
                });

    }

    @Override protected void initView(Bundle savedInstanceState) {
        binding.setLifecycleOwner(this);
        // Hands this activity to the layout as its click listener; onClick tells the views apart
        // by id.
        binding.setClickListener(this);
    }

    @Override protected void onViewModelReady(Bundle savedInstanceState) {
        viewModel.getCouponListResult
                .observe(this, new Observer<List<CouponListEntity.CouponEntity>>() {
                    @Override
                    public void onChanged(List<CouponListEntity.CouponEntity> couponEntities) {
                        showCouponList(couponEntities);
                    }
                });
    }

    @Override public void onItemClick(View view, int position) {
        // Selection only applies in select mode; in the plain list a row click does nothing here.
        if (fromSelectCoupon) {
            // selectItem toggles, so clicking the selected row again clears the selection.
            couponListAdapter.selectItem(position);
        }
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_coupon_use_desc) {
            WebActivity.start(this, "http://m.rental.example/app/uintroduction");
        } else if (id == R.id.bt_confirm) {
            // -1 means nothing is selected, in which case the caller gets RESULT_OK with null
            // data.
            int selectedPosition = couponListAdapter.getSelectedPosition();
            Intent data = null;
            if (selectedPosition >= 0) {
                CouponVisualListItem selectedItem = couponListAdapter.getItem(selectedPosition);
                CouponListEntity.CouponEntity selectedEntity = selectedItem.getEntity();
                data = new Intent();
                // Only the coupon id is returned, under the key selected_item.
                data.putExtra("selected_item", selectedEntity.id);
            }
            setResult(RESULT_OK, data);
            finish();
        } else if (id == R.id.tbv && !fromSelectCoupon) {
            startActivity2(CouponHistoryListActivity.class);
        }
    }

    private void showCouponList(List<CouponListEntity.CouponEntity> couponEntities) {
        // Clears any selection left from a previous load before the rows are replaced.
        int previousSelected = couponListAdapter.getSelectedPosition();
        if (previousSelected >= 0) {
            couponListAdapter.selectItem(previousSelected);
        }
        if (couponEntities == null || couponEntities.isEmpty()) {
            binding.llNoCoupons.setVisibility(View.VISIBLE);
            // The confirm button is hidden as well, since there is nothing to pick.
            couponListAdapter.replaceItems(null);
            binding.btnAction.setVisibility(View.GONE);
        } else {
            binding.llNoCoupons.setVisibility(View.GONE);
            // The confirm button appears only in select mode.
            binding.btnAction.setVisibility(fromSelectCoupon ? View.VISIBLE : View.GONE);
            couponListAdapter.replaceItems(CouponVisualListItem.wrap(couponEntities));
            int indexOfSelected = -1;
            // Finds the first entity whose id equals passedInId; with ids a, b and c and
            // passedInId b, index 1 is selected.
            for (int i = 0; i < couponEntities.size(); i++) {
                if (TextUtils.equals(passedInId, couponEntities.get(i).id)) {
                    indexOfSelected = i;
                    break;                }
            }
            // If that coupon cannot be used, selectItem leaves the selection at -1.
            if (indexOfSelected >= 0) {
                couponListAdapter.selectItem(indexOfSelected);
            }
        }
    }

    /**
     * Reloads with the current paymentOrderId; initData does not run again, so extras on the new
     * intent are not read.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCouponList();
    }
}
