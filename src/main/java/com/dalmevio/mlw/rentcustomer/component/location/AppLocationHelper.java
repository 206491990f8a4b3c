/*
 * Runs a one-shot location request and publishes the outcome. A successful fix stores the city
 * under "location_city" in SPManager, with its suffix removed. It then posts a LocationChangeEvent
 * on RxBus, calls the optional callback and stops the manager. A failure calls the callback with
 * null and also posts the event, leaving the stored city unchanged. setCallBack must run before
 * startLocation for the callback to see the first result.
 */
package com.dalmevio.mlw.rentcustomer.component.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.event.LocationChangeEvent;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class AppLocationHelper implements OnGetLocationListener {
    private Context context;
    private GetMyLocationCallBack callBack; // 获取我的位置信息返回数据接口
    LocationManager locationManager; // 定位的实例
    public AppLocationHelper(Context context) {// 构造函数
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        // The city is saved before the event is posted, so subscribers that read "location_city"
        // see the new value.
        SPManager.getInstance().putValue("location_city", StringUtil.removeCitySuffix(bdLocation.getCity())); // 存储获取的城市名称
        LocationChangeEvent locationChangeEvent =new LocationChangeEvent(); // 告诉调用多位Activity,位置信息已发生了变化..
        RxBus.getInstance().post(locationChangeEvent); // 发送..

        if(callBack!=null) // 回调
        {
            callBack.onLocated(bdLocation);
        }
        // Stopping after the first fix keeps this a single request; each startLocation call builds
        // a new LocationManager.
        locationManager.stop();
    }

    @Override
    public void onFailed() {
        if (callBack != null) // 回调
        {
            callBack.onLocated(null);
        }
        LocationChangeEvent locationChangeEvent = new LocationChangeEvent(); // 告诉调用多位Activity,位置信息已发生了变化..
        RxBus.getInstance().post(locationChangeEvent); // 发送..
    }
    public interface GetMyLocationCallBack
    {
        public void onLocated(BDLocation bdLocation);
    }
    public void setCallBack(GetMyLocationCallBack callBack)
    {
        this.callBack = callBack;
    }

    // 启动获取当前位置
    public void startLocation() {
        locationManager = new LocationManager(context, this);
        locationManager.start();
    }
}
