/*
 * Holds an id and a pickUpCode string, with no logic.
 */
package com.sf.api.bean.userSystem;

public class NetworkSetting {
    public String id;
    public String pickUpCode;
}
