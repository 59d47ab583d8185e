/*
 * Holds a single int type, which is zero until set, and no logic.
 */
package com.sf.api.bean;

public class QueryUserSpecial {
    public int type;
}
