/*
 * Builds the binding for the daily-practice plan layout and keeps its rebind state. The public
 * constructor calls mapBindings, which walks the view tree into a seven-slot array: the root plus
 * the six views listed in sViewsWithIds. The private constructor casts those slots into the base
 * fields, then marks the binding dirty. When the library later runs executeBindings, it only
 * clears that mark, because nothing here is observed or bound to an expression. mDirtyFlags is the
 * only mutable state, and every read or write of it happens under synchronized(this).
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamDailypracticePlanBindingImpl extends ActivityExamDailypracticePlanBinding {

    /**
     * The layout has no include tags, so mapBindings fills slots only from plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id is paired with its slot in the bindings array. For example,
        // R.id.submitLayout maps to slot 3, which the constructor casts to LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chooseRollTextView, 1);
        sViewsWithIds.put(R.id.remindTimeTextView, 2);
        sViewsWithIds.put(R.id.submitLayout, 3);
        sViewsWithIds.put(R.id.timeToggleButton, 4);
        sViewsWithIds.put(R.id.timeToggleButtonText, 5);
        sViewsWithIds.put(R.id.titlePlanTextView, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamDailypracticePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is root slot 0 plus the six slots in sViewsWithIds. A slot number of
        // 7 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityExamDailypracticePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (CheckBox) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root, so the
        // root can later be mapped back to this same instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here; executeBindings is called later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the next executeBindings, and again after each
            // invalidateAll.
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
        // The binding watches no observable fields (the field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
