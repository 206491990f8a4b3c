/*
 * Declares the base binding for a layout that holds three included authentication entries and a
 * description text. It exposes the included bindings as fields, and it declares two variables, an
 * authentication result and one shared click handler. Subclasses store these variables and turn
 * them into what each entry shows.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;

public abstract class ThreeKindAuthLayoutBinding extends ViewDataBinding {
  public final ItemAuthEntranceLayoutBinding bankCardAuth;

  public final ItemAuthEntranceLayoutBinding faceAuth;

  public final ItemAuthEntranceLayoutBinding manualAuth;

  public final TextView authDesc;

  /**
   * Set only through setAuthResult. It is read in executeBindings to fill the bank card entry and
   * to show or hide the manual entry.
   */
  protected UserAuthenticationResultEntity mAuthResult;

  /**
   * One listener shared by all three entries. The handler has to tell which entry was tapped from
   * the view passed to it.
   */
  protected View.OnClickListener mClickHandler;

  protected ThreeKindAuthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAuthEntranceLayoutBinding bankCardAuth, ItemAuthEntranceLayoutBinding faceAuth,
      ItemAuthEntranceLayoutBinding manualAuth, TextView authDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardAuth = bankCardAuth;
    this.faceAuth = faceAuth;
    this.manualAuth = manualAuth;
    this.authDesc = authDesc;
  }

  public abstract void setAuthResult(UserAuthenticationResultEntity authResult);

  public abstract void setClickHandler(View.OnClickListener clickHandler);
}
