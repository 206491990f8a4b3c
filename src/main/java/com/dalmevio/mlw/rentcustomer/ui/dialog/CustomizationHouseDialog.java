/*
 * Shows a data-bound dialog with a close icon and a submit button, sized by a dimension resource.
 * onClick dismisses on either one. For submit it first forwards the click to the listener set
 * through setSubmitListener.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.DialogCustomizationHouseBinding;
import com.jinxuan.rentcustomer.R;

public class CustomizationHouseDialog implements View.OnClickListener {
    private Dialog dialog;
    private DialogCustomizationHouseBinding binding;
    private View.OnClickListener clickListener;

    public CustomizationHouseDialog(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_customization_house, null, false);
        dialog = new Dialog(context, R.style.OverdueDetailDialog);
        //设置内容
        dialog.setContentView(binding.getRoot());
        //设置dialog的高和宽
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width comes from a dimension resource in pixels; the height wraps the content.
        attributes.width = (int) context.getResources().getDimension(R.dimen.dialog_with);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        //设置DataBinding的启动UI
        binding.setClickListener(this);


    }

    public void dismiss() {
        dialog.dismiss();
    }

    public CustomizationHouseDialog setSubmitListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Both close and submit go through dismiss, so this listener fires on either path.
     */
    public CustomizationHouseDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // Unlike close, the submit listener runs while the dialog is still showing, and it
                // gets the submit view.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
