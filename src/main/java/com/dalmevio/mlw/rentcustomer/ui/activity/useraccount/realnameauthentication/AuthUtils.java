/*
 * Static helpers that show identity-verification prompts as CommonAlertDialog instances.
 * showRecognitionDialog picks the message and buttons from the manual check result. For the bind
 * prompt, it routes to AuthInfoActivity or SelectDocumentsActivity through TransferActivity.
 * showBankCardVerifyDialog builds its message from a bank card verification result and highlights
 * the remaining attempt count in red. When no attempts are left, it finishes the calling activity
 * once the user acknowledges the dialog.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.ui.activity.TransferActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.jinxuan.rentcustomer.R;

/**
 * 身份认证工具类
 */

public class AuthUtils {

  public static void showRecognitionDialog(final Activity activity,
      final UserAuthenticationResultEntity authResult) {
    // Recognized users get no dialog. authResult must not be null, because it is dereferenced
    // straight away.
    if (authResult.isRecognized()) return;

    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
    builder.setTitle3(R.string.point);

    // The values -1, 0 and 1 each build a dialog, and any other value returns before anything is
    // shown.
    switch (authResult.getManual_check_result()) {
      case -1: {
        builder.setMessage3(R.string.identity_failure_prompt);
        builder.setNeutralButton3(R.string.i_see, null);
        builder.setPositiveButton3(R.string.look_look, new Runnable() {
          @Override public void run() {
            // The -1 case's positive button opens the result screen with type 3 and no extra
            // message, routed through TransferActivity.
            Intent intent = AuthenticationResultActivity.createIntentBackToFrom(activity, 3, null);
            TransferActivity.startTransfer(activity, intent);
          }
        });
        break;
      }

      case 0: {
        builder.setMessage3(R.string.bind_identity_prompt);
        builder.setNeutralButton3(R.string.next_time, null);
        builder.setPositiveButton3(R.string.to_bind_id, new Runnable() {
          @Override public void run() {
            // Users who passed the two-element check continue in AuthInfoActivity, and all others
            // open SelectDocumentsActivity.
            if (authResult.isTwoElementPassed()) {
              TransferActivity.startTransfer(activity, AuthInfoActivity.createIntent(activity));
            } else {
              TransferActivity.startTransfer(activity,
                  new Intent(activity, SelectDocumentsActivity.class));
            }
          }
        });
        break;
      }

      case 1: {
        builder.setMessage3(R.string.identity_checking_prompt);
        builder.setPositiveButton3(R.string.i_see, null);
        break;
      }

      default: {
        return;
      }
    }

    builder.create3().show();
  }

  public static void showBankCardVerifyDialog(final Activity activity, VerifyBankCardInfoResult result) {
    SpannableStringBuilder dialogMessage = new SpannableStringBuilder();
    // A server message, when present, is followed by a newline; otherwise a fixed prefix string is
    // used.
    if (!TextUtils.isEmpty(result.getMsg())) {
      dialogMessage.append(result.getMsg());
      dialogMessage.append("\n");
    } else {
      dialogMessage.append(activity.getString(R.string.verify_bank_card_failed_prefix));
    }

    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);

    // 根据剩余次数生成不同文本
    if (result.getRemaining_count() > 0) {

      // 设置红色字体
      ForegroundColorSpan countColorSpan =
          new ForegroundColorSpan(0xFFFF0000);
      // The span offsets are computed before appending and assume the count sits two characters
      // into the formatted suffix. Example: with a 12-character message and a count of 3, the span
      // covers indexes 14 to 15, which is one digit.
      int start = dialogMessage.length() + 2;
      int end = start + String.valueOf(result.getRemaining_count()).length();

      dialogMessage.append(activity.getString(R.string.verify_bank_card_failed_suffix1,
          result.getRemaining_count()));

      dialogMessage.setSpan(countColorSpan, start, end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      builder.setPositiveButton3(R.string.back_to_modify, null);
    } else {
      dialogMessage.append(activity.getString(R.string.verify_bank_card_failed_suffix2));
      // With no attempts left, the only button finishes the calling activity.
      builder.setPositiveButton3(R.string.i_see, new Runnable() {
        @Override
        public void run() {
          activity.finish();
        }
      });
    }
    builder.setMessage2(dialogMessage);
    builder.create3().show();
  }
}
