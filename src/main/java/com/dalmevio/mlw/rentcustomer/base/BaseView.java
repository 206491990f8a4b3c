/*
 * View contract presenters use to show or hide loading, report errors, and show update dialogs.
 */
package com.dalmevio.mlw.rentcustomer.base;

import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showUpdateDialog(UpdateInfoEntity updateInfoEntity);
}
