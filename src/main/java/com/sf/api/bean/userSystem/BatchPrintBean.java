/*
 * Read-only holder of one programData string, with no setter or constructor.
 */
package com.sf.api.bean.userSystem;

public class BatchPrintBean {
    private String programData;

    public String getProgramData() {
        return programData;
    }
}
