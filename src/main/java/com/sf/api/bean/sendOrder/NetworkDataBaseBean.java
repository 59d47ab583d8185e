/*
 * Empty class with no fields or methods of its own.
 */
package com.sf.api.bean.sendOrder;

public class NetworkDataBaseBean {

}
