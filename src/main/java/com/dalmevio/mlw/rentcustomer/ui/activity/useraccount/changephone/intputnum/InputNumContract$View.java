package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyChangePhoneIdentityEntity;

public interface InputNumContract$View extends BaseView {
    void onIdentityVerified(VerifyChangePhoneIdentityEntity entity);

    /**
     * The entity may be null, in which case the fragment falls back to password checking.
     */
    void onAuthenticated(UserAuthenticationResultEntity entity);

    /**
     * Called once the SMS code was sent.
     */
    void showCaptcha();
}
