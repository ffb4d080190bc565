// Stand-in for Android-PickerView's (com.bigkoo.pickerview, not served here) options result: the chosen index on each
// wheel (0 for a wheel not shown) and the view that confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
