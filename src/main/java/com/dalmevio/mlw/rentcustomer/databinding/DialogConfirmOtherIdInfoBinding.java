/*
 * Base binding for an ID confirmation dialog that binds four plain strings (sex, name, id card and
 * nationality) instead of an entity. It exposes the two buttons and four text views, and it takes
 * but drops the divider, description and title views. It declares one abstract setter per string.
 * The binding has no listener variable for the buttons.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmOtherIdInfoBinding extends ViewDataBinding {
  public final Button btnLeft;

  public final Button btnRight;

  public final TextView tvIdcard;

  public final TextView tvName;

  public final TextView tvNationality;

  public final TextView tvSex;

  protected String mSex;

  protected String mName;

  protected String mIdCard;

  protected String mNationality;

  protected DialogConfirmOtherIdInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLeft, Button btnRight, View centerLine, View topLine,
      TextView tvDesc, TextView tvIdcard, TextView tvName, TextView tvNationality, TextView tvSex,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvIdcard = tvIdcard;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvSex = tvSex;
  }

  public abstract void setSex(String sex);

  public abstract void setName(String name);

  public abstract void setIdCard(String idCard);

  public abstract void setNationality(String nationality);
}
