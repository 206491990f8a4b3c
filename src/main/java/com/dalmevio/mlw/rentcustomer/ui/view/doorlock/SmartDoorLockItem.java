/*
 * Inflates a row layout into this view and fills its two text fields from one DoorLockEntity.Data.
 * bindData can be called again to rebind the same view.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.doorlock;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.jinxuan.rentcustomer.R;

/**
 * One room in the smart-door-lock list: its address and room number, and the names of its locks.
 */
public class SmartDoorLockItem extends LinearLayout {

    private final TextView tvRoom;
    private final TextView tvLocks;

    public SmartDoorLockItem(Activity activity) {
        super(activity);
        inflate(activity, R.layout.item_smart_door_lock, this);
        tvRoom = findViewById(R.id.tv_door_lock_room);
        tvLocks = findViewById(R.id.tv_door_lock_names);
    }

    public void bindData(DoorLockEntity.Data data) {
        // The address and the room number are joined by a single space.
        tvRoom.setText(String.format("%s %s", data.getProperty_address(), data.getRoom_number()));
        StringBuilder names = new StringBuilder();
        for (DoorLockEntity.Data.LocklistBean lock : data.getLocklist()) {
            // Lock names are separated by "、" with none before the first, so an empty lock list
            // gives empty text.
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(lock.getName());
        }
        tvLocks.setText(names);
    }
}
