/*
 * Shows toasts built from the view_toast layout through one lazily created shared instance bound
 * to App.getInstance(). Each static call stores the message first and then builds a new Toast,
 * because the build methods read the message field.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.mlw.rentcustomer.App;
import com.jinxuan.rentcustomer.R;

public class ToastUtil {
    Context context;
    Toast toast;
    String message;
    static ToastUtil instance;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public static void showShort(String message) {
        if (instance == null) {
            // Created on first use and reused afterwards, so every later toast uses the
            // application context.
            instance = new ToastUtil(App.getInstance());
        }
        instance.setMessage(message);
        instance.buildShortToast().show();
    }

    public static void showLong(String message) {
        if (instance == null) {
            instance = new ToastUtil(App.getInstance());
        }
        instance.setMessage(message);
        instance.buildLongToast().show();
    }

    public Toast buildLongToast() {
        View view = View.inflate(context, R.layout.view_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast_msg);

        // The previous Toast in this field is replaced without being cancelled.
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        textView.setText(message);
        return toast;
    }

    public Toast buildShortToast() {
        View view = View.inflate(context, R.layout.view_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast_msg);

        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(message);
        return toast;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
