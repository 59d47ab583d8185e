package com.sf.api.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A wanted code on a waybill and the text to show for it.
 */
public class WantedCodeState implements Serializable {
    public String wantedCode;
    public String wantedInfo;

    public boolean isWanted() {
        return !TextUtils.isEmpty(wantedCode);
    }
}
