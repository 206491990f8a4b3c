/*
 * Shows a full-screen loading dialog with a centred, animated image. onCreate builds the layout
 * and sets up the back key. show starts the frame animation, dismiss stops it, and setCancelable
 * keeps the back key and outside touches in line.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class LoadingDialog extends AlertDialog {
    /**
     * Created in createLayout, which onCreate runs on the first show.
     */
    private AnimationDrawable animation;
    /**
     * Read by the key listener; true lets the back key cancel the dialog.
     */
    private boolean cancelable;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private void createLayout(Context context) {
        FrameLayout layout = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The drawable must be an animation list, or this cast throws ClassCastException.
        animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.loading_);
        imageView.setImageDrawable(animation);
        // A 90 dp square, centred inside a frame that fills the window.
        int width = DisplayUtil.dp2px(context, 90);
        imageView.setBackgroundResource(R.drawable.loading_bg);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
        params.gravity = Gravity.CENTER;

        layout.addView(imageView, params);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 在对话框消失的时候停止动画
        animation.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createLayout(getContext());
        // The flag starts as true each time the dialog is created.
        cancelable = true;
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return !cancelable;
                return false;
            }
        });
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // One flag controls both the back key and touches outside the window.
        setCanceledOnTouchOutside(flag);
        cancelable = flag;
    }

    @Override
    public void show() {
        super.show();
        // 显示后启动动画
        animation.start();
    }
}
