package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK's Tencent (not served by any registry). The QQ app is absent here, so a
 * share sends nothing and is reported to the listener as an error.
 */
public class Tencent {
    /** The SDK's code for "QQ is not installed". */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportQqAbsent(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportQqAbsent(listener);
    }

    private void reportQqAbsent(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    /** No share is ever pending, so no result is taken. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
