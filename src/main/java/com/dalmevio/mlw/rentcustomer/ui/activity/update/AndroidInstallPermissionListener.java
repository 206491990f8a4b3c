/*
 * Callback pair that reports whether the install-packages permission was granted or denied.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.update;

/**
 * Android 8.0以上获取安装权限
 */

public interface AndroidInstallPermissionListener {

    void onInstallPermissionGranted();

    void onInstallPermissionDenied();
}
