// Stand-in for the picker library's OnTimeSelectListener (com.bigkoo.pickerview, not served): told
// the time picked when the submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
