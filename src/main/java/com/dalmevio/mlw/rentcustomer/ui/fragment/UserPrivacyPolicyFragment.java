/*
 * Modal dialog asking the user to accept the service agreement and privacy policy before using the
 * app. The message has two tappable titles that open WebActivity with the matching page. The agree
 * button dismisses the fragment and posts PrivacyPolicyConfirmEvent on RxBus, while the disagree
 * button only shows a toast and leaves the dialog open. Outside touches and back key presses do
 * not close it.
 */
package com.dalmevio.mlw.rentcustomer.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.event.PrivacyPolicyConfirmEvent;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

public class UserPrivacyPolicyFragment extends DialogFragment {

    /**
     * Host activity captured in onAttach. The dialog builder, link clicks and span colors all use
     * it, so onCreateDialog relies on attach having run first.
     */
    private Activity activity;

    public UserPrivacyPolicyFragment() {
    }

    public static UserPrivacyPolicyFragment newInstance() {
        UserPrivacyPolicyFragment fragment = new UserPrivacyPolicyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("协议更新");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below index into this exact text, so any change to the wording before
        // or between the two titles must update them.
        builder.append("欢迎来到示例租房！为了保护您的隐私和使用安全，请在使用前仔细阅读我们的").append("《用户服务协议》")
                .append("和").append("《隐私政策》").append("。我们将严格按照条款内容为您提供服务。若您同意，请点击“同意”开始接受我们的服务。若您不同意，将无法使用我们的应用。");
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(activity, "http://m.rental.example/app/userservice");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                // Removes the underline and draws the link in the app's primary color; the privacy
                // span below does the same.
                ds.setColor(ContextCompat.getColor(activity, R.color.primary_color));
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(activity, "http://m.rental.example/app/privacypolicy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(activity, R.color.primary_color));
            }
        };
        // Character offsets: the text before the first bracketed title is 35 characters, that
        // title is 8 (35 to 43), one joining character follows, and the second title is 6 (44 to
        // 50).
        builder.setSpan(agreement, 35, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacy, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(builder);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The event is posted after dismissal; whatever subscribes on RxBus decides what
                // agreeing leads to.
                dismiss();
                RxBus.getInstance().post(new PrivacyPolicyConfirmEvent());
            }
        });
        // This empty listener is replaced after show() by a View listener set on the button
        // itself.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // Consumes every key-down, not only back, and lets key-up events pass through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 不响应返回按钮事件
                return event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        // The dialog must be shown before getButton and findViewById below, because its views only
        // exist after that.
        dialog.show();
        Button unAgree = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // A plain View listener replaces the dialog's own button handling, so this tap shows the
        // toast without dismissing the dialog.
        unAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(getString(R.string.protocol_deny_tip));
            }
        });

        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // Without LinkMovementMethod the message TextView would not pass taps on to the
        // ClickableSpans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }
}
