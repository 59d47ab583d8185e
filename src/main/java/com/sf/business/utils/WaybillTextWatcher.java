/*
 * Clears focus from the watched EditText when one edit inserts more than 8 characters while it is
 * focused, as a paste does. Typing key by key never triggers it.
 */
package com.sf.business.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 运单号输入监听
 */
public class WaybillTextWatcher implements TextWatcher {

    private EditText editText;

    public WaybillTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted at start, so a single keystroke gives 1.
        if (!TextUtils.isEmpty(s) && count > 8 && editText.isFocused()) {
            editText.clearFocus();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
