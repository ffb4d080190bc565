/*
 * Tracks whether the on-screen keyboard is showing by comparing the root view's height with the
 * window's visible frame on each global layout pass. Listeners are told only when that state
 * flips. The constructor registers the helper as the layout listener, so tracking starts as soon
 * as the helper is built, with the state assumed closed.
 */
package com.fenbevex.baselibmodule.utils.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Listeners are called in the order they were added, and null entries are skipped when
     * notifying. A listener added twice is called twice, and each remove drops one copy.
     */
    private final List<SoftKeyboardStateListener> mListeners = new LinkedList<>();
    private final View mActivityRootView;
    private boolean isSoftKeyboardOpened;
    /**
     * Set only when an opening is reported, so after the keyboard closes it still holds the last
     * opening height.
     */
    private int mSoftKeyboardHeightInPx;

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    private SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        mActivityRootView = activityRootView;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        mActivityRootView.getWindowVisibleDisplayFrame(r);
        // For example, a root 2400 px tall with a visible frame from top 80 to bottom 1500 hides
        // 2400 - 1420 = 980 px, which reports an opening with height 980.
        final int heightDiff = mActivityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // Opening needs more than 200 px hidden and closing needs less than 140 px, so a gap from
        // 140 to 200 px changes neither state.
        if (!isSoftKeyboardOpened && heightDiff > 200) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < 140) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * Changes the state without notifying anyone. The next layout pass compares against this
     * value, so a wrong value can make that pass report a flip.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    public int getSoftKeyboardHeightInPx() {
        return mSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        this.mSoftKeyboardHeightInPx = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : mListeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : mListeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
