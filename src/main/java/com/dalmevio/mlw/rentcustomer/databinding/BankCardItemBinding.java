/*
 * Base binding for one bank card row. It exposes the ConstraintLayout content, the bank icon
 * ImageView and the two TextViews for name and number, and it keeps the bound BankCardBean in
 * mBankCard. Subclasses implement setBankCard to store the bean and schedule a refresh of the text
 * views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.BankCardBean;

public abstract class BankCardItemBinding extends ViewDataBinding {
  public final ConstraintLayout content;

  public final ImageView ivBankIcon;

  public final TextView tvBankName;

  public final TextView tvBankNo;

  protected BankCardBean mBankCard;

  protected BankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageView ivBankIcon, TextView tvBankName, TextView tvBankNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivBankIcon = ivBankIcon;
    this.tvBankName = tvBankName;
    this.tvBankNo = tvBankNo;
  }

  public abstract void setBankCard(BankCardBean bankCard);
}
