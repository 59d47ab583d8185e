/*
 * Static, package-private helpers that each read one styled attribute through the TypedArray
 * getter of the matching type and fall back to the caller's default. The private constructor keeps
 * the class from being instantiated.
 */
package com.sf.business.utils.view;

import android.content.res.TypedArray;

/**
 * Reads one attribute of a TypedArray, giving defValue when the layout does not set it.
 */
final class TypedArrayHelper {
    private TypedArrayHelper() {
    }

    static String getString(TypedArray typedArray, int index, String defValue) {
        // hasValue is checked first, so an attribute the layout leaves out gives defValue, which
        // may be null.
        return typedArray.hasValue(index) ? typedArray.getString(index) : defValue;
    }

    static int getColor(TypedArray typedArray, int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    static int getDimension(TypedArray typedArray, int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    static int getResourceId(TypedArray typedArray, int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    static boolean getBoolean(TypedArray typedArray, int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }
}
