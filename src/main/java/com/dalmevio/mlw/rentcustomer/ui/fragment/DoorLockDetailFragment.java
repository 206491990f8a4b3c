/*
 * Shows the locks of one DoorLockEntity.Data in a ViewPager. A title shows the room code and lock
 * name for the current page. When there are two or more locks, a row of dots marks the selected
 * page with a solid dot. currentPosition is shared by the page listener, the title and the
 * password dialog. When the dialog's confirm button is pressed with a 6-character captcha, the
 * host DoorLockActivity's sendPasswords receives the selected lock's id plus the data's type,
 * room, end date, address and company, so the host must be a DoorLockActivity.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPFragment;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock.DoorLockActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.DoorLockDetailViewPagerAdapter;
import com.dalmevio.mlw.rentcustomer.ui.dialog.LockPasswordDialog;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;


public class DoorLockDetailFragment extends BaseMVPFragment {

    @BindView(R.id.vp_lock)
    ViewPager vpLock;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;

    DoorLockDetailViewPagerAdapter pagerAdapter;
    LockPasswordDialog passwordDialog;
    DoorLockEntity.Data lockData;

    /**
     * Index of the selected page. It is kept in step with the solid dot and used to pick the lock
     * whose password is sent.
     */
    private int currentPosition = 0;

    public static DoorLockDetailFragment newInstance(DoorLockEntity.Data lockData) {
        DoorLockDetailFragment doorLockDetailFragment = new DoorLockDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", lockData);
        doorLockDetailFragment.setArguments(bundle);
        return doorLockDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_lock_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This dialog instance is handed to the adapter, and its confirm listener is set at the
        // end of this method.
        passwordDialog = new LockPasswordDialog(context);

        if (lockData != null) {
            pagerAdapter = new DoorLockDetailViewPagerAdapter(activity, lockData.getLocklist(), passwordDialog);
        }
        vpLock.setAdapter(pagerAdapter);

        // Dots are drawn only for two or more locks; with a single lock, pointLayout stays empty.
        if (lockData.getLocklist().size() > 1) {
            for (int i = 0; i < lockData.getLocklist().size(); i++) {
                // 代表所用页面的小圆点
                View point = new View(context);
                // Each dot is 7dp square with 5dp on either side, so it takes 17dp of row width;
                // three locks need 51dp.
                LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(DisplayUtil
                        .dp2px(7f),
                        DisplayUtil.dp2px(7f));
                parames.setMargins(DisplayUtil.dp2px(5f), 0, DisplayUtil.dp2px(5f), 0);
                point.setLayoutParams(parames);
                // The first dot starts solid to match currentPosition 0.
                if (i == 0) {
                    point.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_point_solid));
                } else {
                    point.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_point_hollow));
                }
                pointLayout.addView(point);
            }
        }

        // The title joins room code and lock name with a full-width colon; for example, room 101
        // and lock Front give 101：Front.
        tvTitle.setText(lockData.getLocklist().get(currentPosition).getRoom_code() + "：" + lockData.getLocklist().get(currentPosition).getLock_name());

        vpLock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The title follows the newly selected lock.
                tvTitle.setText(lockData.getLocklist().get(position).getRoom_code() + "：" + lockData.getLocklist().get(position).getLock_name());
                // 一次去修改小圆点时两次
                pointLayout.getChildAt(currentPosition).setBackground(ContextCompat
                        .getDrawable(context, R.drawable
                                .bg_point_hollow));
                pointLayout.getChildAt(position).setBackground(ContextCompat
                        .getDrawable(context, R.drawable
                                .bg_point_solid));
                // Updated last, because the lines above still need the old index to hollow its
                // dot.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        passwordDialog.setDetermineListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String captcha = passwordDialog.getCaptcha();
                // The captcha is accepted only when non-empty and exactly 6 characters long;
                // otherwise a toast is shown and the dialog stays open.
                if (!TextUtils.isEmpty(captcha) && captcha.length() == 6) {
                    ((DoorLockActivity) context).sendPasswords(lockData.getLock_type(),
                            lockData.getRoom_id(),
                            lockData.getLocklist().get(currentPosition).getLock_id(),
                            lockData.getEnd_date(),
                            lockData.getProperty_address(),
                            lockData.getCompany_id(), captcha);
                    // The dialog is dismissed only after a valid captcha has been handed to the
                    // activity.
                    passwordDialog.dismiss();
                } else {
                    ToastUtil.showShort("请输入正确的6位数字密码");
                }
            }
        });
    }

    @Override
    protected void initArgs(Bundle arguments) {
        // This key must match newInstance; initData reads lockData's lock list when building the
        // title and dots.
        lockData = (DoorLockEntity.Data) getArguments().getSerializable("entity");
    }
}
