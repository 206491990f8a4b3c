/*
 * Shows the user's smart door locks and lets them drill into one lock's details. initData asks the
 * presenter to load lock info, and showDoorLock receives the loaded entity. More than one lock
 * puts DoorLockListFragment in fragment_layout. Exactly one lock puts DoorLockDetailFragment there
 * directly and sets its property address as the title. No data shows tvNoLock instead.
 * showDoorLockDetail pushes a detail fragment onto the back stack, and the listener and title-bar
 * back handler installed in initRouter restore the default title or finish as that stack empties.
 * sendPasswords forwards custom passwords to the presenter, and hideDoorLockLoading only shows a
 * toast.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.dalmevio.mlw.rentcustomer.presenter.DoorLockPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.DoorLockContract;
import com.dalmevio.mlw.rentcustomer.ui.fragment.DoorLockDetailFragment;
import com.dalmevio.mlw.rentcustomer.ui.fragment.DoorLockListFragment;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class DoorLockActivity extends BaseMVPActivity<DoorLockPresenter> implements DoorLockContract.View {

    @BindView(R.id.tbv_title_bar)
    ToolBarView tbvTitleBar;
    @BindView(R.id.fragment_layout)
    RelativeLayout fragmentLayout;
    @BindView(R.id.tv_no_lock)
    TextView tvNoLock;
    /**
     * Assigned in initRouter. showDoorLock, showDoorLockDetail and the back handlers all
     * dereference it, so initRouter has to run before any of them.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Set only when a load returns a non-empty list. Until then showDoorLockDetail does nothing.
     */
    DoorLockEntity doorLockEntity;

    @Override
    protected void initData() {
        presenter.loadLockInfo();
    }

    @Override
    protected void initRouter() {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Resets the title once the stack is empty again. Example: list shown, then one
                // detail pushed (count 1, title is that lock's address), then back pressed (count
                // 0), so the default title returns.
                if (fragmentManager.getBackStackEntryCount() <= 0) {
                    tbvTitleBar.setTitle("智能门锁");
                }
            }
        });
        tbvTitleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While back stack entries remain, the title-bar back click pops the back stack instead of
                // closing the screen. finish runs only when the count is zero.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_lock;
    }

    //展示门锁详情
    public void showDoorLockDetail(int position) {
        // position indexes straight into getData() with no range check, so an index outside
        // 0..size-1 throws IndexOutOfBoundsException.
        if (doorLockEntity != null) {
            tbvTitleBar.setTitle(doorLockEntity.getData().get(position).getProperty_address());
            fragmentTransaction = fragmentManager.beginTransaction();
            // add, not replace, so the list fragment stays under the detail in the same container
            // and reappears when the entry is popped.
            fragmentTransaction.add(R.id.fragment_layout, DoorLockDetailFragment.newInstance(doorLockEntity.getData().get(position)));
            // The single-lock path in showDoorLock does not call addToBackStack(null); only this path does,
            // before commitAllowingStateLoss.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected DoorLockPresenter createPresenter() {
        return new DoorLockPresenter();
    }

    // 发送自定义密码
    public void sendPasswords(String... passwords) {
        // The varargs arrive as a String array and are passed on unchanged.
        presenter.updatePassword(passwords);
    }

    @Override
    public void hideDoorLockLoading() {
        // Shows only a short confirmation toast. No loading view is touched here.
        ToastUtil.showShort("自定义密码已生效");
    }

    /**
     * 展示门锁
     */
    @Override
    public void showDoorLock(DoorLockEntity entity) {
        // A null list and an empty list both fall to the no-lock text. The entity itself must be
        // non-null.
        if (entity.getData() != null && !entity.getData().isEmpty()) {
            this.doorLockEntity = entity;
            tvNoLock.setVisibility(View.GONE);
            // Example: 3 locks give the list fragment the whole entity, while 1 lock opens the
            // detail for element 0 with no list step.
            if (entity.getData().size() > 1) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_layout, DoorLockListFragment.newInstance(entity));
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_layout, DoorLockDetailFragment.newInstance(entity.getData().get(0)));
                fragmentTransaction.commitAllowingStateLoss();
                // The title is set after the commit and is not on the back stack, so back from
                // here finishes the activity.
                tbvTitleBar.setTitle(entity.getData().get(0).getProperty_address());
            }
        } else {
            tvNoLock.setVisibility(View.VISIBLE);
        }
    }
}
