/*
 * Limits typed input to the characters of a string resource while still presenting a text
 * keyboard.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.dalmevio.mlw.rentcustomer.App;
import com.jinxuan.rentcustomer.R;

/**
 * 数字，字母
 */

public class NumberEnglishKeyListener extends DigitsKeyListener {

    @Override
    public int getInputType() {
        // TYPE_CLASS_TEXT asks for a full text keyboard instead of the numeric one
        // DigitsKeyListener would request.
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected char[] getAcceptedChars() {
        return App.getInstance().getString(R.string.number_english_chars).toCharArray();
    }
}
