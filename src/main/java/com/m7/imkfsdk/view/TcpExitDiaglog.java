/*
 * Builds a single-button dialog from the kf_dialog_tcp_exit layout through a nested Builder. The
 * Builder creates the dialog and inflates its content in its constructor, the setters only record
 * title, message and button text, colour and handler, and build writes them into the views. build
 * always shows the single-button row, hides the double-button row and returns a dialog that
 * neither the back key nor an outside touch can cancel. Each Builder holds one dialog, so calling
 * build again reconfigures and returns that same instance.
 */
package com.m7.imkfsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m7.imkfsdk.R;

public class TcpExitDiaglog extends Dialog {

    public TcpExitDiaglog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private View contentView;

        private String title;

        private String message;

        private String buttonText;

        private int buttonTextColor;

        private TcpExitDiaglog dialog;

        private View.OnClickListener buttonClickListener;

        public Builder(Context context) {
            // The dialog exists from the start so setters and build all work on the one instance
            // and its inflated view.
            this.dialog = new TcpExitDiaglog(context, R.style.KfDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.kf_dialog_tcp_exit, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A colour of 0 counts as not set, and a null listener leads build to fall back to a
         * dismiss handler.
         */
        public Builder setButton(String s, int color, View.OnClickListener listener) {
            this.buttonText = s;
            this.buttonTextColor = color;
            this.buttonClickListener = listener;
            return this;
        }

        /**
         * The button label falls back to a fixed default when setButton was not called. The colour
         * is applied only when one was set, so the layout's colour is kept otherwise.
         */
        public TcpExitDiaglog build() {
                showDefaultButtons();
                // Without a supplied listener the button simply dismisses the dialog.
                contentView.findViewById(R.id.kf_button)
                        .setOnClickListener(buttonClickListener != null ? buttonClickListener
                                : new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                if (buttonText != null) {
                    ((TextView) contentView.findViewById(R.id.kf_button)).setText(buttonText);
                } else {
                    ((TextView) contentView.findViewById(R.id.kf_button)).setText("返回");
                }
                // Because 0 means unset, a colour int of exactly 0 cannot be applied and the
                // layout's colour stays.
                if (buttonTextColor != 0) {
                    ((TextView) contentView.findViewById(R.id.kf_button)).setTextColor(buttonTextColor);
                }
            return apply(false);
        }

        private void showDefaultButtons() {
            contentView.findViewById(R.id.kf_single_button_layout).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.kf_double_button_layout).setVisibility(View.GONE);
        }


        /**
         * A null title or a null or empty message leaves the layout's own text in place. build
         * passes false, so the back key does not close the dialog either.
         */
        private TcpExitDiaglog apply(boolean cancelable) {
            if (this.title != null) {
                ((TextView) contentView.findViewById(R.id.kf_title)).setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                ((TextView) contentView.findViewById(R.id.kf_message)).setText(message);
            }
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // Outside touches never close it, whatever cancelable is.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

    }
}
