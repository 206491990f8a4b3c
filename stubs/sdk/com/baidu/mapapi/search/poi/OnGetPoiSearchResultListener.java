package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's OnGetPoiSearchResultListener (not served by any registry). */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
