package com.sf.business.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a top bar: its title, drawn as the chosen tab while checked.
 */
public class CustomTopBarView extends TextView {

    public CustomTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
