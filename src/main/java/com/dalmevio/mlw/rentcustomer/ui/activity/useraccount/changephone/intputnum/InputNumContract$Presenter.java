package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.changephone.intputnum;

import com.dalmevio.mlw.rentcustomer.base.BasePresenter;

public interface InputNumContract$Presenter extends BasePresenter<InputNumContract$View> {
    /**
     * The result is used as the maximum length of the card number field.
     */
    int getCardType(String type);

    boolean isCardNumMatch(String type, String name);

    void sendChangePhoneCode(int flow, String phone,boolean isAgain);

    void resetChangePhoneCount();

    void getRecognizeResult();

    boolean isPhoneValid(String phone);

    boolean isCardNumValid(String name);

    /**
     * Called with 4 for card numbers and 5 for encrypted passwords.
     */
    void verifyCardNumOrPassword(int flow, String name);
}
