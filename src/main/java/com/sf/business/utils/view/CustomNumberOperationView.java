/*
 * Places a "-" label, an EditText and a "+" label in a row, with the EditText taking the remaining
 * width. Each press reads the current number through getNumber, adds or takes away one in step,
 * and writes the result back with setText, so the text itself is the only state.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A number with "-" and "+" beside it: each press takes one away or adds one, never going below
 * zero. The number may also be typed, with decimals.
 */
public class CustomNumberOperationView extends LinearLayout {
    private final EditText numberView;

    public CustomNumberOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minusView = new TextView(context);
        minusView.setText("-");
        minusView.setGravity(Gravity.CENTER);
        numberView = new EditText(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setSingleLine(true);
        // Decimal digits are accepted, but without the signed flag the keyboard offers no minus
        // sign.
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextView plusView = new TextView(context);
        plusView.setText("+");
        plusView.setGravity(Gravity.CENTER);
        addView(minusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(numberView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        minusView.setOnClickListener(v -> step(-1));
        plusView.setOnClickListener(v -> step(1));
    }

    private void step(int delta) {
        // BigDecimal.valueOf goes through the double's shortest decimal form, so 0.1 plus 1 gives
        // exactly 1.1.
        BigDecimal value = BigDecimal.valueOf(getNumber()).add(BigDecimal.valueOf(delta));
        // For example, 0.5 minus 1 gives -0.5, which is raised to 0.
        if (value.signum() < 0) {
            value = BigDecimal.ZERO;
        }
        // stripTrailingZeros turns 3.0 into 3, and toPlainString writes 10 as "10" rather than the
        // 1E+1 form that stripping leaves.
        setText(value.stripTrailingZeros().toPlainString());
    }

    public void setText(String text) {
        numberView.setText(text);
        // Moves the cursor to the end of the new text.
        numberView.setSelection(numberView.getText().length());
    }

    /**
     * The number shown, or 0 when the text is empty or not a number.
     */
    public double getNumber() {
        try {
            return Double.parseDouble(numberView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
