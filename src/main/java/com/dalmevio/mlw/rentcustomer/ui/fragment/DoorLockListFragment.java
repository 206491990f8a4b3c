/*
 * Shows one tappable SmartDoorLockItem for each entry of a DoorLockEntity that has at least one
 * lock in its lock list. The entity travels through the fragment arguments: newInstance stores it,
 * initArgs reads it back, and initData rebuilds the door_layout children from it. Tapping an item
 * asks the hosting DoorLockActivity to show the detail for that entry's index.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPFragment;
import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.dalmevio.mlw.rentcustomer.presenter.DoorLockPresenter;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.smartdoorlock.DoorLockActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.doorlock.SmartDoorLockItem;
import com.jinxuan.rentcustomer.R;

public class DoorLockListFragment extends BaseMVPFragment<DoorLockPresenter> {
    @BindView(R.id.door_layout)
    LinearLayout doorLayout;
    /**
     * Null until initArgs runs, and set only from the arguments bundle.
     */
    DoorLockEntity entity;
    public static DoorLockListFragment newInstance(DoorLockEntity entity) {
        DoorLockListFragment fragment = new DoorLockListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initArgs, and DoorLockEntity must be
        // Serializable to be stored here.
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Clears old children so that running initData again never stacks duplicate items.
        doorLayout.removeAllViews();
        // entity is read in initArgs; this loop dereferences it, so it must be non-null by
        // now.
        for (int i = 0; i < entity.getData().size(); i++) {
            SmartDoorLockItem item = new SmartDoorLockItem(activity);
            // Holds the index in the full data list, not among the added views. For example, if
            // entry 0 has an empty lock list and is skipped, the first visible item reports
            // position 1.
            final int position = i;
            // The cast requires the fragment to be hosted by a DoorLockActivity.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DoorLockActivity) activity).showDoorLockDetail(position);
                }
            });
            // An entry with a null or empty lock list still gets an item built, but the item is
            // never added, so it takes no space.
            if (entity.getData().get(i).getLocklist() != null &&
                    !entity.getData().get(i).getLocklist().isEmpty()){
                item.bindData(entity.getData().get(i));
                doorLayout.addView(item);
            }
        }
    }

    @Override
    protected void initArgs(Bundle bundle) {
        entity = (DoorLockEntity) getArguments().getSerializable("entity");
    }

    @Override
    protected DoorLockPresenter createPresenter() {
        return new DoorLockPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_lock_list;
    }
}
