/*
 * Extends the generic list view for Message items with callbacks for an empty list and for
 * removing the selected item.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.message;

import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;

public interface MessageListContact {
    public interface View extends AbsListBaseContract.View<Message> {
        void onDataEmpty();

        void removeSelectedItem();
    }
}
