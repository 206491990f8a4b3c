/*
 * Holds the app's home page path and builds the pay page URL from a parameter string.
 */
package com.dalmevio.mlw.rentcustomer.constant;

import com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant;

import java.util.HashMap;
import java.util.Map;

public class AppConstant {
  public static String homePagePath = "/pages/index/index";
  
  public static String getPayUrl(String params) {
    // The caller's string goes under the single key "params"; ApiConstant.getUrl decides how it is
    // attached to the path.
    Map<String, String> parameters = new HashMap<>();
    parameters.put("params", params);
    return ApiConstant.getUrl("pages/functions/pay", parameters);
  }
}
