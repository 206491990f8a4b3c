/*
 * Shows a name, sex, ID number and nationality in a 320 dp wide dialog for the user to confirm.
 * Both buttons are wired to onClick in the constructor. Left only dismisses; right dismisses and
 * then runs the optional action.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.DialogConfirmOtherIdInfoBinding;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class ConfirmOtherInfoDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private Runnable rightAction;
    private DialogConfirmOtherIdInfoBinding binding;
    public ConfirmOtherInfoDialog(Context context,String name,String sex,String idCard,String nationality ) {
        this.context = context;
        dialog = new Dialog(context, R.style.OverdueDetailDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_other_id_info, null, false);
        // The listeners are attached to the bound buttons here rather than through a layout
        // variable.
        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);
        //设置内容
        dialog.setContentView(binding.getRoot());
        //设置dialog的高和宽
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 320 dp becomes pixels for the current density, and the height follows the content.
        attributes.width = DisplayUtil.dp2px(this.context, 320);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // These four strings fill the matching layout variables, which the layout renders.
        binding.setName(name);
        binding.setSex(sex);
        binding.setIdCard(idCard);
        binding.setNationality(nationality);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * There is no left setter; the left button always just closes the dialog.
     */
    public ConfirmOtherInfoDialog  setRightAction(Runnable rightAction) {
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
                break;
            case R.id.btn_right:
                dismiss();
                // The dialog is already dismissed when the action runs.
                if (rightAction!=null){
                    rightAction.run();
                }
                break;
        }
    }

}
