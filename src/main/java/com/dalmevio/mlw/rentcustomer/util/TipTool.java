/*
 * Shows a centred custom toast with a tick or cross icon and an optional message. The static toast
 * field holds the last toast shown, and each new tip cancels it first, so at most one tip from
 * this class is on screen. Nothing is shown while CommonUtil.isAppOnTop reports false.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ToastTipsBinding;
import com.jinxuan.rentcustomer.R;

/**
 * 提示消息封装类
 */
public class TipTool {
    private static Toast toast;

    public enum Status {
        RIGHT, WRONG
    }

    /**
     * 显示对号提示框
     *
     * @param context      上下文
     * @param messageResID 消息字符串ID
     */
    public static void showSuccessRes(Context context, int messageResID) {
        showTip(context, context.getString(messageResID), Status.RIGHT);
    }

    public static void showSuccess(Context context, String message) {
        showTip(context, message, Status.RIGHT);
    }

    public static void showStatusRes(Context context, int messageResID, Status result) {
        showTip(context, context.getString(messageResID), result);
    }

    /**
     * 显示对号或错号提示框
     */
    public static void showTip(Context context, String message, Status resultDrawing) {
        // A null context or a null status both throw IllegalArgumentException, before the
        // foreground check.
        if (context == null || resultDrawing == null) {
            throw new IllegalArgumentException("Context can't be null.");
        }
        if (!CommonUtil.isAppOnTop(context)) {
            return;
        }
        ToastTipsBinding toastTipsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toast_tips, null, false);
        if (resultDrawing == Status.WRONG) {
            toastTipsBinding.icon.setImageResource(R.drawable.no);
        } else {
            toastTipsBinding.icon.setImageResource(R.drawable.yes);
        }
        // A null or empty message hides the text view, so only the icon shows.
        if (message != null && !"".equals(message)) {
            toastTipsBinding.message.setText(message);
            toastTipsBinding.message.setVisibility(View.VISIBLE);
        } else {
            toastTipsBinding.message.setVisibility(View.GONE);
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        //判断文本内容文字较长时会自动换行，适当增加时间!
        if (message != null && !"".equals(message) && message.length() > 15) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(toastTipsBinding.getRoot());
        toast.show();
    }
}
