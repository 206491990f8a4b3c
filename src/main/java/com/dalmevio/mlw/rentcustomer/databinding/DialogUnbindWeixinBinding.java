/*
 * Exposes the two buttons of the unbind confirmation dialog to callers; the layout binds no
 * variables, so the base class declares no setters.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Confirmation dialog for unbinding WeChat: a message and two buttons.
 */
public abstract class DialogUnbindWeixinBinding extends ViewDataBinding {
  public final Button leftButton;

  public final Button rightButton;

  protected DialogUnbindWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton,
      Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
