package com.dalmevio.mlw.rentcustomer.component.location;

import com.baidu.location.BDLocation;

/**
 * 当 LocationManger成功获取位置以后，回调此接口
 *
 * 和 LocationManager 搭配使用
 */

public interface OnGetLocationListener {

    /**
     * 即将开始获取位置信息
     */
    void onStart();

    /**
     * 当 locationManager获取到位置，成功后从此方法中得到位置信息
     * @param location
     */
    void onLocationReceived(BDLocation location);

    /**
     * 获取位置失败
     */
    void onFailed();
}
