/*
 * Abstract base that exposes the log detail screen's views as public final fields. They are an
 * included info row, the parameter and result text views, the URL text view, and a copy text view
 * for both URL and result. A subclass passes them in already looked up and cast.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNetworkLogDetailBinding extends ViewDataBinding {
    /**
     * Holds the nested binding of the included layout rather than a plain view, so that row's own
     * views are reached through it.
     */
    public final com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfo2Binding itemInfo;
    public final android.widget.TextView paramsText;
    public final android.widget.TextView resultText;
    public final android.widget.TextView resultCopyText;
    public final android.widget.TextView urlText;
    public final android.widget.TextView urlCopyText;
    /**
     * Four TextView parameters share one type, so swapping two in the subclass's call would still
     * compile but attach the wrong views.
     */
    protected ActivityNetworkLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfo2Binding itemInfo
        , android.widget.TextView paramsText
        , android.widget.TextView resultText
        , android.widget.TextView resultCopyText
        , android.widget.TextView urlText
        , android.widget.TextView urlCopyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInfo = itemInfo;
        this.paramsText = paramsText;
        this.resultText = resultText;
        this.resultCopyText = resultCopyText;
        this.urlText = urlText;
        this.urlCopyText = urlCopyText;
    }
}
