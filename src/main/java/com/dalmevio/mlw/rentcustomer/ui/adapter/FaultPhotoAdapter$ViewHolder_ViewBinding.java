/*
 * Connects a FaultPhotoAdapter.ViewHolder to its item layout by finding the img and btn_img views
 * inside the source view and storing them in the holder's fields. unbind later clears those
 * fields. findRequiredViewAsType fails when a view is missing or has a different type.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.WithRedDotsImageView;
import com.jinxuan.rentcustomer.R;

public class FaultPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FaultPhotoAdapter.ViewHolder target;

    public FaultPhotoAdapter$ViewHolder_ViewBinding(FaultPhotoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", WithRedDotsImageView.class);
        target.btnImg = Utils.findRequiredViewAsType(source, R.id.btn_img, "field 'btnImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FaultPhotoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call throws instead of quietly
        // running again.
        this.target = null;

        target.img = null;
        target.btnImg = null;
    }
}
