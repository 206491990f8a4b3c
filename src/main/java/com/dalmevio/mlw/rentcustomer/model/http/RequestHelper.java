/*
 * Performs a blocking GET through the shared header-adding OkHttpClient and returns the raw
 * response body stream, or null when the call throws IOException.
 */
package com.dalmevio.mlw.rentcustomer.model.http;

import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHelper {

    public static InputStream openStream(String urlString, Map<String, String> params) {
        try {
            OkHttpClient okHttpClient = ApiRequestHelper.getInstance().getOkHttpClient();
            StringBuffer buffer = new StringBuffer(urlString);
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    if (buffer.toString().contains("?")) {
                        buffer.append("&");
                    } else {
                        buffer.append("?");
                    }
                    String value = params.get(key);
                    if (!StringUtil.isBlank(value)) {
                        buffer.append(String.format("%s=%s", key, URLEncoder.encode(value, "UTF-8")));
                    }
                }

            }
            Request.Builder builder = new Request.Builder();
            builder.url(buffer.toString());
            builder.get();
            Response response = okHttpClient.newCall(builder.build()).execute();
            ResponseBody body = response.body();

            // The caller owns this stream and must close it to release the connection.
            return body.byteStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
