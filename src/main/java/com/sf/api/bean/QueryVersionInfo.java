/*
 * Plain holder of five strings; whetherUpdate is text here, not a boolean.
 */
package com.sf.api.bean;

public class QueryVersionInfo {
    public String whetherUpdate;
    public String deviceVersion;
    public String remark;
    public String deviceUrl;
    public String deviceUrl1;
}
