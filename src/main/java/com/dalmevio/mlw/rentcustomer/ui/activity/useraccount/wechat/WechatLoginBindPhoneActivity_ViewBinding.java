/*
 * Looks up the privacy layout for WechatLoginBindPhoneActivity after the base binding has filled
 * the shared phone-input views, and clears it again on unbind.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.wechat;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.AbsInputPhoneActivity_ViewBinding;
import com.jinxuan.rentcustomer.R;

public class WechatLoginBindPhoneActivity_ViewBinding extends AbsInputPhoneActivity_ViewBinding {
    private WechatLoginBindPhoneActivity activity;

    public WechatLoginBindPhoneActivity_ViewBinding(WechatLoginBindPhoneActivity target, View source) {
        super(target, source);

        this.activity = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // LinearLayout.
        target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.layout_privacy, "field 'llPrivacy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WechatLoginBindPhoneActivity target = activity;
        // A second unbind fails fast instead of clearing fields twice; this subclass clears its
        // own field before the base class clears the shared ones.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.llPrivacy = null;

        super.unbind();
    }

}
