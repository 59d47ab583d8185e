// Stand-in for the swipe library's Attributes (com.daimajia.swipe, not served): how many rows of
// an adapter may be open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {Single, Multiple}
}
