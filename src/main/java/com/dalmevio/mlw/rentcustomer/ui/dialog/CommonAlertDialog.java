/*
 * Builds alert dialogs through a chained Builder: its setters store a title, a message and up to
 * three button texts with optional Runnable actions, and create() copies them into a new dialog.
 * Each button listener runs its action, if there is one, and then dismisses the dialog. The int
 * setters load string resources from the builder's context, and the unnumbered setters delegate to
 * the numbered variants, which do the assignments.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog with up to three text buttons, each running an optional action before it closes.
 */
public class CommonAlertDialog extends AlertDialog {

    /**
     * Protected, so dialogs come from Builder.create() or from a subclass.
     */
    protected CommonAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private CharSequence title, message;
        /**
         * Passed to setCancelable in create(), so by default the back key can cancel the dialog.
         */
        private boolean cancelable = true;

        private String positiveText, negativeText, neutralText;
        /**
         * The listeners read these when a button is clicked, not when create() runs, so setting a
         * new action on the builder afterwards changes what an already built dialog does.
         */
        private Runnable positiveAction, negativeAction, neutralAction;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonAlertDialog create() {
            CommonAlertDialog dialog = new CommonAlertDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            // All three buttons are set even when their text is null; AlertDialog hides a button
            // whose text is empty, so only buttons given text appear.
            dialog.setButton(BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The action runs before dismiss, so it still sees the open dialog; if it
                    // throws, dismiss is not reached and the dialog stays open.
                    if (positiveAction != null)
                        positiveAction.run();
                    dialog.dismiss();
                }
            });
            dialog.setButton(BUTTON_NEUTRAL, neutralText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (neutralAction != null)
                        neutralAction.run();
                    dialog.dismiss();
                }
            });
            dialog.setButton(BUTTON_NEGATIVE, negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negativeAction != null)
                        negativeAction.run();
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * Returns the same dialog as create(), typed as the AlertDialog base.
         */
        public AlertDialog create3() {
            return create();
        }

        public Builder setTitle(int resourceId) {
            return setTitle3(resourceId);
        }

        public Builder setMessage(int messageId) {
            return setMessage3(messageId);
        }

        public Builder setMessage(String message) {
            return setMessage2(message);
        }

        public Builder setPositiveButton(int textId, Runnable action) {
            return setPositiveButton3(textId, action);
        }

        public Builder setPositiveButton(String text, Runnable action) {
            return setPositiveButton2(text, action);
        }

        public Builder setNeutralButton(int textId, Runnable action) {
            return setNeutralButton3(textId, action);
        }

        public Builder setNegativeButton(int textId, Runnable action) {
            negativeText = (String) context.getText(textId);
            negativeAction = action;
            return this;
        }

        public Builder setMessage3(int messageId) {
            message = (String) context.getText(messageId);
            return this;
        }

        public Builder setMessage2(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNeutralButton3(int textId, Runnable action) {
            // An id of -1 keeps any earlier neutral text and action; for example
            // setNeutralButton(-1, r) after setNeutralButton2("Later", a) still shows "Later" and
            // runs a.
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
            // The same -1 rule as the neutral button: the earlier positive text and action are
            // kept.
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
