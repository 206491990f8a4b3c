/*
 * Wraps a Baidu LocationClient set up for high accuracy, bd09ll coordinates and address data, and
 * forwards its results to one OnGetLocationListener. The two-argument constructor builds the
 * client and then installs the listener, which gets onStart right away. start then starts the
 * client and requests a fix. WarpLocationListener sorts each result: a network or GPS fix goes to
 * onLocationReceived, while null or any other location type goes to onFailed. stop ends the client
 * and releases it.
 */
package com.dalmevio.mlw.rentcustomer.component.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;

/**
 * 将 百度的LocationClient进行封装
 * 功能：获取当前位置 并把结果回调返回
 */

public class LocationManager {

    private LocationClient client;
    private OnGetLocationListener listener;

    public LocationManager(Context context) {
        client = new LocationClient(context); // 获取locationClient实例
        setOption(); // 设置定位参数
        // The wrapper listener reads the outer listener field when each result arrives, so
        // setListener must run before the first result.
        client.registerLocationListener(new WarpLocationListener()); // 注册locationListener监听器
    }

    private void setOption() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系

        option.setIsNeedAddress(true);//设置需要地址信息

        client.setLocOption(option);
    }

    public void setListener(OnGetLocationListener listener) {
        // A null listener is refused so that every result has a receiver to go to.
        if (listener == null) {
            throw new RuntimeException("请在使用 LocationManager服务获取位置信息时，" +
                    "实现获取位置信息成功后的回调接口 OnGetLocationListener，" +
                    "否则请不要使用...");
        }
        this.listener = listener;
        // onStart fires when the listener is registered, before start() is called.
        listener.onStart();
    }

    public void start() {
        client.start();// 执行定位操作
        // Starting the client alone may not produce a fix at once; the explicit request asks for
        // one now.
        client.requestLocation(); //发起获取位置信息的请求
    }

    public void stop() {
        client.stop();//结束定位服务
        // Releasing the client means calling start() after stop() needs a new LocationManager.
        client = null;
    }

    public LocationManager(Context context, OnGetLocationListener listener) {
        this(context);
        setListener(listener);
    }

    public class WarpLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                LogUtils.logError(LocationManager.class.getSimpleName(),"定位失败");
                listener.onFailed();
            } else if (location.getLocType() != BDLocation.TypeNetWorkLocation // One of {@link BDLocation#TypeNetWorkLocation}. Results are available for network (cell) based positioning.
                    && location.getLocType() != BDLocation.TypeGpsLocation) { // One of {@link BDLocation#TypeGpsLocation}. Results are available for GPS and/or offline positioning.
                LogUtils.logError(LocationManager.class.getSimpleName(),"定位失败");
                listener.onFailed();
            } else {
                LogUtils.logError(LocationManager.class.getSimpleName(),"位置获取成功");
                listener.onLocationReceived(location);
            }
        }
    }
}
