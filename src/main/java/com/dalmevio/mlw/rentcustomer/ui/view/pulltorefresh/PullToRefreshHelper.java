package com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;

/**
 * Default "content is at its top" check for a pull to refresh.
 */
public class PullToRefreshHelper {

    /**
     * True when the content cannot scroll up any further, so a pull down may start a refresh.
     */
    public static boolean canPullDown(IPullToRefresh pullToRefresh, View content) {
        return !PtrDefaultHandler.canChildScrollUp(content);
    }
}
