/*
 * Builds the client parameters once, at first use, as a query string. They cover app version,
 * platform, device id, a short signature, channel, screen density, device name, OS version and the
 * saved city. getCommonParams prepends the user token when one is present. The token starts as the
 * saved "token" preference, and initToken can replace it or clearToken can drop it. The rest of
 * the string stays fixed for the life of the instance.
 */
package com.dalmevio.mlw.rentcustomer.model.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.util.DeviceUuidFactory;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

/**
 * Retrofit请求公共参数的封装类类
 */
public class RequestParamKeeper {
    private static volatile RequestParamKeeper mInstance;
    private String mCommon;
    private String mToken;
    /**
     * Stays "" when package info cannot be read, so c_v is sent empty and the signature hashes
     * only the uuid and "android".
     */
    String mVersion = "";

    private RequestParamKeeper(Context context) {
        String mUuid = new DeviceUuidFactory(context).getDeviceUuid();
        String osVersion = Build.VERSION.RELEASE; // 获取系统版本
        String device = android.os.Build.BRAND + " " + android.os.Build.MODEL;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String channel = "";
        try {
            ApplicationInfo appInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException ansi) {


        }
        if (info != null) {
            mVersion = info.versionName;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("c_v=").append(mVersion);
        buffer.append("&c_p=").append("android");
        buffer.append("&c_u=").append(mUuid);
        buffer.append("&c_s=").append(getChowSecret(mVersion, mUuid));
        buffer.append("&c_c=").append(channel);
        buffer.append("&c_d=").append(context.getResources().getDisplayMetrics().density);
        buffer.append("&device=").append(device);
        buffer.append("&os_v=").append(osVersion);
        // The city is read only here, so a city saved later is not sent. A blank city leaves out
        // c_city entirely.
        String city = SPManager.getInstance().getString("location_city", "");
        if(!StringUtil.isBlank(city)){
            buffer.append("&c_city=").append(city);
        }
        mCommon = buffer.toString();

        mToken = SPManager.getInstance().getString("token", "");
    }

    /**
     * Takes eight characters, indexes 8 to 15, of StringUtil.md5 applied to version, uuid and
     * "android" joined together. For example, version "1.2" with uuid "u" hashes "1.2uandroid".
     */
    private String getChowSecret(String version, String uuid) {
        return StringUtil.md5(version + uuid + "android").substring(8, 16);
    }

    public static RequestParamKeeper getInstance() {
        if (mInstance == null) {
            synchronized (RequestParamKeeper.class) {
                if (mInstance == null)
                    mInstance = new RequestParamKeeper(App.getInstance());
            }
        }
        return mInstance;
    }

    public void clearToken() {
        mToken = null;
    }

    /**
     * With token "abc" this returns "c_t=abc&" followed by the fixed string. After clearToken, or
     * with a blank token, only the fixed string is returned.
     */
    public String getCommonParams() {
        if (isTokenValid()) {
            return "c_t=" + mToken + "&" + mCommon;
        }
        return mCommon;
    }



    public String getVersion() {
        return mVersion;
    }

    public void initToken(String token) {
        this.mToken = token;
    }

    public boolean isTokenValid() {
        return !StringUtil.isBlank(mToken);
    }
}
