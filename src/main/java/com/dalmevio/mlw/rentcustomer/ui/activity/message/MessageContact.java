/*
 * Declares the view of the message summary screen, which is given one MessageSummary to show.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import com.dalmevio.mlw.rentcustomer.base.BaseView;
import com.dalmevio.mlw.rentcustomer.model.MessageSummary;

public interface MessageContact {
    public interface View extends BaseView{
        void showSummary(MessageSummary summary);
    }
}
