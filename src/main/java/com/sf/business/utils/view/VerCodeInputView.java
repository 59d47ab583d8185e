package com.sf.business.utils.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The input of a code (a secret key or verification code), typed as one line of up to
 * MAX_LENGTH letters and digits.
 */
public class VerCodeInputView extends EditText {
    private static final int MAX_LENGTH = 8;

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setLetterSpacing(0.5f);
    }

    /**
     * The code typed so far, without spaces.
     */
    public String getInputContent() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    public void clear() {
        setText("");
    }
}
