/*
 * Base binding type for the authentication info screen. It keeps final references to two images, a
 * linear layout, the toolbar, three text views and the binding of an included layout. It declares
 * two bindable variables, the user's authentication result and a click listener, whose setters the
 * generated subclass implements.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;

public abstract class ActivityAuthInfoBinding extends ViewDataBinding {
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout layout;

  /**
   * Binding of an included layout; the views inside it are reached through this object, not
   * through fields of this class.
   */
  public final ThreeKindAuthLayoutBinding threeKindAuthLayout;

  public final ToolBarView toolBar;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Holds the value last passed to setUserAuthResult, for the subclass to read when it binds.
   */
  protected UserAuthenticationResultEntity mUserAuthResult;

  protected View.OnClickListener mClickListener;

  protected ActivityAuthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1, ImageView imageView1,
      ImageView imageView2, View line, LinearLayout layout,
      ThreeKindAuthLayoutBinding threeKindAuthLayout, ToolBarView toolBar, TextView textView1,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout = layout;
    this.threeKindAuthLayout = threeKindAuthLayout;
    this.toolBar = toolBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setUserAuthResult(UserAuthenticationResultEntity userAuthResult);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
