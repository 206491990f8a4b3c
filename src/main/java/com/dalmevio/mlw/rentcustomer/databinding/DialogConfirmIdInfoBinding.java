/*
 * Base binding for a dialog that shows ID card fields. It exposes two buttons and the id number,
 * name and sex TextViews, and it holds the bound OcrIDCardInfoEntity and click listener. The
 * constructor also receives the divider lines, description and title views but does not keep them.
 * Subclasses store each variable and queue a rebind in the abstract setters.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;

public abstract class DialogConfirmIdInfoBinding extends ViewDataBinding {
  public final Button btnLeft;

  public final Button btnRight;

  public final TextView tvIdcard;

  public final TextView tvName;

  public final TextView tvSex;

  protected OcrIDCardInfoEntity mIdCardInfo;

  protected View.OnClickListener mClickListener;

  protected DialogConfirmIdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight, View centerLine, View topLine, TextView tvDesc,
      TextView tvIdcard, TextView tvName, TextView tvSex, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvIdcard = tvIdcard;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  public abstract void setIdCardInfo(OcrIDCardInfoEntity idCardInfo);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
