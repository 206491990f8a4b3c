/*
 * Wraps a fixed-width confirmation dialog with two buttons: the left one only closes it, and the
 * right one closes it and then runs the optional callback. The constructor inflates the layout,
 * attaches this object as the click listener of both buttons and sizes the window; callers chain
 * setCallback and call showDialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.DialogUnbindWeixinBinding;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class UnbindWeiXinDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private DialogUnbindWeixinBinding binding;

    private Runnable callback;

    public UnbindWeiXinDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.OverdueDetailDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_unbind_weixin, null, false);

        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);

        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 320dp converted to pixels for the current screen density; the height wraps the content.
        params.width = DisplayUtil.dp2px(this.context, 320);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Returns this for chaining; the callback runs only on a right-button tap.
     */
    public UnbindWeiXinDialog setCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            dismissDialog();
        } else if (id == R.id.btn_right) {
            dismissDialog();
            if (callback != null) {
                callback.run();
            }
        }
    }

}
