package com.sf.business.module.data;

/**
 * A step of a time axis: its status and the details under it.
 */
public interface BaseTimeAxisEntity {
    String getStatus();

    String getDetails();
}
