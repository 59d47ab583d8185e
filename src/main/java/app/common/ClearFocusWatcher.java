/*
 * Text watcher that takes focus away from its EditText when a single edit inserts more than eight
 * characters at once.
 */
package app.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class ClearFocusWatcher implements TextWatcher {
    private EditText editText;

    public ClearFocusWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is how many characters this edit inserted, so pasting 12 characters clears focus
        // while typing one character at a time never does.
        if (!TextUtils.isEmpty(s) && count > 8 && editText.isFocused()) {
            editText.clearFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
