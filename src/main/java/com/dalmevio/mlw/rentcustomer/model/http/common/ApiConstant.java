/*
 * Holds the API base URL, fixed web-page addresses and the numeric error codes that the callbacks
 * set or compare. It also builds page URLs with query strings. getViewContractUrl and
 * getImportantNoticeUrl fill a parameter map and pass it to getUrl, which appends the parameters
 * with Android's Uri.Builder.
 */
package com.dalmevio.mlw.rentcustomer.model.http.common;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApiConstant {
    public static final String BASE_URL = "http://api.rentapp.example/";


    public static final String CUSTOM_HOUSE = "http://m.rentapp.example/app/lkathouse";


    public static final String URL_USER_SERVICE_PROTOCOL = "http://m.rentapp.example/app/userservice";


    public static final String URL_PRIVACY_POLICY = "http://m.rentapp.example/app/privacypolicy";


    public static final String URL_COUPON_USE_DESC = "http://m.rentapp.example/app/uintroduction";


    public static final String URL_BAIDU_MAP_PIC = "http://api.map.baidu.com/staticimage";


    public static final String HOLD_CARD_DESC_URL = "http://m.rentapp.example/electronic/holdcard";


    /**
     * This address already has a query string; getUrl keeps it and appends further parameters
     * after it.
     */
    public static final String OWNER_JOIN_URL = "http://m.rentapp.example/owner?s=az";



    public static final String URL_COMPANY_PROFILE = "http://m.rentapp.example/index/aboutus";



    public static final String URL_FAQ_ADD_BANK_CARD = "http://m.rentapp.example/electronic/faq";

    public static final String LOCK_INSTRUCTIONS_URL = "http://m.rentapp.example/rent/intelligentlockintroduce";

    public static final String BROADBAND_INSTRUCTIONS_URL = "http://m.rentapp.example/rent/broadbandrepaireintroduce";

    public static final String SERVICE_CONSULTATION_URL = "http://m.rentapp.example/rent/customerserviceconsultation";

    public static final String CHECK_IN_GUIDE_URL = "http://m.rentapp.example/index/checkinguide";

    /**
     * The caller's urlParams are added after the two fixed keys, so a "contractCode" entry in
     * urlParams overrides the argument.
     */
    public static String getViewContractUrl(String documentType, String contractCode,
                                                  Map<String, String> urlParams) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("documentType", documentType);
        params.put("contractCode", contractCode);

        // A null urlParams is allowed and simply adds nothing.
        if (urlParams != null)
            params.putAll(urlParams);

        return getUrl("http://m.rentapp.example/app/document", params);
    }


    public static String getImportantNoticeUrl(String cityId, int userType) {
        Map<String, String> params = new HashMap<String, String>();
        // The cityId value is sent under the key "cityName", and userType is sent as text, so 1
        // becomes "1".
        params.put("cityName", cityId);
        params.put("ifLianyou", "" + userType);
        return getUrl("http://m.rentapp.example/app/notification", params);
    }

    public static String getUrl(String url, Map<String, String> urlParams) {
        // Any query already in url is kept. Keys and values are percent-encoded, so the value "a
        // b" becomes "a%20b". Because the maps are HashMaps, parameter order is not fixed.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (urlParams != null) {
            Set<Map.Entry<String, String>> entries = urlParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.toString();
    }


    /**
     * 默认超时时间
     */
    public static final long DEFAULT_TIMEOUT = 1000 * 60;


    /**
     * 最大缓存大小
     */
    public static final long CACHE_MAX_SIZE = 1024 * 1024 * 50;


    /*********************************************
     * 服务器 失效TOKEN
     ********************************************/

    public static final int INVALID_TOKEN = -405;


    /**
     * 服务器错误
     */
    public static final int SERVER_ERROR = -3000;


    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = -9999;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = -1009;

    /**
     * JSON 序列化失败
     */
    public static final int JSON_SERIALIZATION_ERROR = -2000;


}
