/*
 * Type with no fields or methods, so an instance carries no data.
 */
package com.sf.api.bean;

public class NoBodyEntity {
}
