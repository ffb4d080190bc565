/*
 * Turns an inflated dark calendar tree into its binding. mapBindings fills a 12-slot array from
 * the id table. The private constructor hands slots 1 to 11 to the parent in its parameter order
 * and keeps slot 0 as the root. One dirty bit, guarded by this object's lock, marks a pending
 * rebind, and the rebind only clears it because the layout has no variables.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;
import com.haibin.calendarview.CalendarView;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamDailypracticeCalendarDarkBindingImpl extends ActivityExamDailypracticeCalendarDarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 follow the layout's view order. The array size of 12 in the constructor is
        // one more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.allLayout, 1);
        sViewsWithIds.put(R.id.calendarView, 2);
        sViewsWithIds.put(R.id.dataTextView, 3);
        sViewsWithIds.put(R.id.lastMonthImageView, 4);
        sViewsWithIds.put(R.id.nextMonthImageView, 5);
        sViewsWithIds.put(R.id.practiceModeTextView, 6);
        sViewsWithIds.put(R.id.upContentLayout, 7);
        sViewsWithIds.put(R.id.topicNumTextView, 8);
        sViewsWithIds.put(R.id.rightRatetTextView, 9);
        sViewsWithIds.put(R.id.usedTimeTextView, 10);
        sViewsWithIds.put(R.id.hintTextView, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamDailypracticeCalendarDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityExamDailypracticeCalendarDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. hintTextView, slot 11, is passed fourth, and
        // slots 9 and 8 go in reversed so that rightRatetTextView comes before topicNumTextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CalendarView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. This overwrites the all-ones starting value
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to update on views, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
