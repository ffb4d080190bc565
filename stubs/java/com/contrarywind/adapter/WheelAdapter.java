// Stand-in for WheelView's (com.contrarywind:wheelview, not served here) adapter: the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
