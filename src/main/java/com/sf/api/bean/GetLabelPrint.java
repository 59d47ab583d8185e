/*
 * Plain holder of three strings, model, modelId and programData, with no logic.
 */
package com.sf.api.bean;

public class GetLabelPrint {
    public String model;
    public String modelId;
    public String programData;
}
