package com.dalmevio.mlw.rentcustomer.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of a bank card number in fours ("6222 0212 3456 7890") while it is typed,
 * keeping the cursor after the same digit, and reports each change to the listener.
 */
public class NumSpaceTextWatcher implements TextWatcher {

    private final EditText editText;
    private MlwEditTextItemView.EditTextChangedListener editTextChangedListener;
    private boolean formatting;

    public NumSpaceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void setEditTextChangedListener(MlwEditTextItemView.EditTextChangedListener listener) {
        this.editTextChangedListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        String digits = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(text)) {
            int cursor = editText.getSelectionEnd();
            int digitsBeforeCursor = cursor < 0 ? digits.length()
                    : text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
            // Set through the field: a number field's key listener filters spaces out of edits
            // made on its Editable.
            formatting = true;
            editText.setText(formatted);
            formatting = false;
            int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
            editText.setSelection(Math.min(position, editText.length()));
        }
        if (editTextChangedListener != null) {
            editTextChangedListener.onEditTextChanged(editText, editText.getText().toString());
        }
    }
}
