// Stand-in for WheelView's (com.contrarywind:wheelview, not served here) item text: a WheelView shows an item that
// implements this by getPickerViewText(), any other item by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
