/*
 * Looks up the nine views BaseConfirmAccountActivity declares, by id, from a layout root and
 * assigns them to its fields; unbind clears the same nine fields. No click listeners are attached
 * here, so this binding only supplies view references.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.loginregister;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.jinxuan.rentcustomer.R;

/**
 * Implements Unbinder directly rather than extending a parent binding, in line with the activity's
 * direct BaseMVPActivity base.
 */
public class BaseConfirmAccountActivity_ViewBinding implements Unbinder {
    private BaseConfirmAccountActivity target;

    public BaseConfirmAccountActivity_ViewBinding(BaseConfirmAccountActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // has another type, so the layout must contain all nine.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", MlwButton.class);
        target.btnRegist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btnRegist'", MlwButton.class);
    }

    @Override
    public void unbind() {
        BaseConfirmAccountActivity target = this.target;
        // target is cleared first, so a second unbind is caught by the null check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.llRealName = null;
        target.tvRealName = null;
        target.tvRegistTime = null;
        target.tvWarning = null;
        target.btnLogin = null;
        target.btnRegist = null;
    }
}
