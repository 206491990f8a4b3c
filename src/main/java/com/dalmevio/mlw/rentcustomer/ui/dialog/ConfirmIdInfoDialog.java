/*
 * Shows OCR-read ID card data in a 320 dp wide dialog with two buttons. The data-bound layout
 * sends clicks to onClick, which dismisses the dialog and then runs the action set for that
 * button. The setters return this so they can be chained before show.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.DialogConfirmIdInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class ConfirmIdInfoDialog implements View.OnClickListener {
    private DialogConfirmIdInfoBinding binding;
    private Context context;
    private Dialog dialog;
    private Runnable leftAction;
    private Runnable rightAction;

    public ConfirmIdInfoDialog(Context context, OcrIDCardInfoEntity ocrIDCardInfo) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_id_info, null, false);
        // The style comes from the resource; the layout is inflated with no parent, so its size is
        // set on the window below.
        dialog = new Dialog(context, R.style.OverdueDetailDialog);
        //设置内容
        dialog.setContentView(binding.getRoot());
        //设置dialog的高和宽
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Converting 320 dp to pixels keeps the width the same physical size on every density.
        attributes.width = DisplayUtil.dp2px(this.context, 320);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        //设置DataBinding的启动UI
        binding.setClickListener(this);
        binding.setIdCardInfo(ocrIDCardInfo);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ConfirmIdInfoDialog setLeftAction(Runnable leftAction) {
        this.leftAction = leftAction;
        return this;
    }

    public ConfirmIdInfoDialog setRightAction(Runnable rightAction) {
        this.rightAction = rightAction;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                dismiss();
                // The dialog is already dismissed when the action runs; a missing action leaves a
                // plain dismiss.
                if (leftAction != null) {
                    leftAction.run();
                }
                break;
            case R.id.btn_right:

                dismiss();
                if (rightAction != null) {
                    rightAction.run();
                }
                break;
        }
    }

}
