package com.sf.business.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * One tab of a top bar: its title, drawn selected while setSelected(true).
 */
public class CustomTopBarView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
