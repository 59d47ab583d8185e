// Stand-in for the picker library's OnItemSelectedListener (com.contrarywind, not served): told
// the index a WheelView comes to rest on after the user moved it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
