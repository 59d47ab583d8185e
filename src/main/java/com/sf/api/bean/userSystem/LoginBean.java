/*
 * Holds only a userName string, with no logic.
 */
package com.sf.api.bean.userSystem;

public class LoginBean {
    public String userName;
}
