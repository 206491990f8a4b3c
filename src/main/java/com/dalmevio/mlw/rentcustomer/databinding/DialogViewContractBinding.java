/*
 * Exposes the signing dialog's views to callers and declares one click listener variable, which
 * the implementation attaches to four of those views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.CountDownTextView;

/**
 * Signing dialog: SMS code input with its send buttons and countdown, and the confirm button.
 */
public abstract class DialogViewContractBinding extends ViewDataBinding {
  public final TextView hintText;

  public final TextView phoneText;

  public final EditText captchaInput;

  public final CountDownTextView countDownText;

  public final TextView sendButton;

  public final Button confirmButton;

  /**
   * Last listener passed to setClickListener, read on each rebind; a null value removes the click
   * handlers.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in the layout's slot order 2 to 7; several share the TextView type, so a
   * caller that swaps them still compiles.
   */
  protected DialogViewContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText,
      TextView phoneText,
      EditText captchaInput,
      CountDownTextView countDownText,
      TextView sendButton,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.phoneText = phoneText;
    this.captchaInput = captchaInput;
    this.countDownText = countDownText;
    this.sendButton = sendButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
