/*
 * Declares the views of the account merge confirmation screen: a confirm and a cancel button, a
 * title bar, two tip containers, and the avatar, account and registration-time displays. The
 * subclass passes the located views to the protected constructor and applies the listener from
 * setClickListener to both buttons.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityConfirmMergeAccountBinding extends ViewDataBinding {
  public final MlwButton btnConfirm;
  public final MlwButton btnCancel;
  public final ImageView ivSameAvatar;
  public final LinearLayout llAccountTip;
  public final LinearLayout llOnlyTip;
  public final ToolBarView titleBar;
  public final TextView tvSameAccount;
  public final TextView tvSameRegistTime;
  /**
   * Shared by the confirm and cancel buttons. A handler must tell them apart by the view passed to
   * onClick.
   */
  protected View.OnClickListener clickListener;

  protected ActivityConfirmMergeAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MlwButton btnConfirm, MlwButton btnCancel, ImageView ivSameAvatar,
      LinearLayout llAccountTip, LinearLayout llOnlyTip, ToolBarView titleBar,
      TextView tvSameAccount, TextView tvSameRegistTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.ivSameAvatar = ivSameAvatar;
    this.llAccountTip = llAccountTip;
    this.llOnlyTip = llOnlyTip;
    this.titleBar = titleBar;
    this.tvSameAccount = tvSameAccount;
    this.tvSameRegistTime = tvSameRegistTime;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
