package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class CommonAlertDialog {
    /**
     * Collects title, message and buttons, then builds an androidx AlertDialog; cancelable stays true.
     */
    public static class Builder {

        private CharSequence title, message;
        private boolean cancelable = true;

        private String positiveText, negativeText, neutralText;
        private Runnable positiveAction, negativeAction, neutralAction;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Title, message and button texts are copied in at creation, but actions are read from this
         * builder on click, so setting an action later changes existing dialogs. A button with null or
         * empty text is not shown. Each action runs before the dialog is dismissed.
         */
        public AlertDialog create3() {
            return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setCancelable(cancelable).setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (positiveAction != null)
                                positiveAction.run();
                            dialog.dismiss();
                        }
                    }).setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (neutralAction != null)
                                neutralAction.run();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (negativeAction != null)
                                negativeAction.run();
                            dialog.dismiss();
                        }
                    }).create();
        }

        public Builder setMessage3(int messageId) {
            // The cast needs unstyled text in the resource; styled text is not a String.
            message = (String) context.getText(messageId);
            return this;
        }

        public Builder setMessage2(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNeutralButton3(int textId, Runnable action) {
            // -1 keeps the earlier text and action; any other id replaces both.
            if (textId != -1) {
                neutralText = (String) context.getText(textId);
                neutralAction = action;
            }
            return this;
        }

        public Builder setNeutralButton2(String text, Runnable action) {
            neutralText = text;
            neutralAction = action;
            return this;
        }

        public Builder setPositiveButton3(int textId, Runnable action) {
            // As with the neutral button, -1 leaves the text and action unchanged.
            if (textId != -1) {
                positiveText = (String) context.getText(textId);
                positiveAction = action;
            }
            return this;
        }

        public Builder setPositiveButton2(String text, Runnable action) {
            positiveText = text;
            positiveAction = action;
            return this;
        }

        public Builder setTitle3(int resourceId) {
            title = (String) context.getText(resourceId);
            return this;
        }

        public Builder setTitle2(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
