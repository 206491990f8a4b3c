/*
 * Butter Knife binding for the photo-slot holder: the constructor finds four required views inside
 * the given source view and assigns them to the holder's fields, and unbind sets those fields back
 * to null. Each binding instance serves one holder and can be unbound only once.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.changephonemanual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jinxuan.rentcustomer.R;

public class ChangePhoneManualFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChangePhoneManualFragment.ViewHolder target;

  public ChangePhoneManualFragment$ViewHolder_ViewBinding(ChangePhoneManualFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'imgPhoto'", ImageView.class);
    target.ivIconCamera = Utils.findRequiredViewAsType(source, R.id.iv_icon_camera, "field 'ivIconCamera'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvShootSuccess = Utils.findRequiredViewAsType(source, R.id.tv_shoot_success, "field 'tvShootSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneManualFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it
    // before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.ivIconCamera = null;
    target.tvDesc = null;
    target.tvShootSuccess = null;
  }
}
