/*
 * Builds the concrete binding for the calendar layout. The public constructor has the library walk
 * the root into a twelve-slot array using the id-to-slot table. The private constructor passes the
 * slots to the parent in alphabetical field order. No data reaches the views: the listener is only
 * stored, no fields are observed, and executeBindings clears the dirty flags that invalidateAll
 * set.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamDailypracticeCalendarBindingImpl extends ActivityExamDailypracticeCalendarBinding  {

    /**
     * Stays null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns the eleven id'd views slots 1 to 11. Slot 0 stays for the root.
        sViewsWithIds.put(R.id.upContentLayout, 1);
        sViewsWithIds.put(R.id.dataTextView, 2);
        sViewsWithIds.put(R.id.lastMonthImageView, 3);
        sViewsWithIds.put(R.id.nextMonthImageView, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.hasDoneTextView, 6);
        sViewsWithIds.put(R.id.rightRatetTextView, 7);
        sViewsWithIds.put(R.id.topicNumTextView, 8);
        sViewsWithIds.put(R.id.usedTimeTextView, 9);
        sViewsWithIds.put(R.id.practiceModeTextView, 10);
        sViewsWithIds.put(R.id.hintTextView, 11);
    }

    public ActivityExamDailypracticeCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one root slot plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityExamDailypracticeCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in parent parameter order. For example, calendarView reads slot 5 and
        // hintTextView reads slot 11.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the root's tag, then tags the root with this binding so the root view maps back
        // to this instance.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests a rebind before the
        // constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the clickListener id is handled, and other ids return false. A non-listener object
        // fails the cast with an exception.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing the bindings just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
