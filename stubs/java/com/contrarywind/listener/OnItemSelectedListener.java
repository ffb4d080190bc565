// Stand-in for WheelView's (com.contrarywind:wheelview, not served here) selection listener: the index a user chose.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
