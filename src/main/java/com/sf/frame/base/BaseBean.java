package com.sf.frame.base;

/**
 * Empty base type, with no fields or methods, for data beans to extend.
 */
public class BaseBean {
}
