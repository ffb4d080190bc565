/*
 * Converts an inflated error-list tree into its binding. mapBindings fills an 8-slot array from
 * the id table. Slots 1 to 7 go to the parent in the same order, and slot 0, a LinearLayout, is
 * kept as the root. A single dirty bit under this object's lock records a pending rebind, and
 * running the rebind just clears the bit.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamDailypracticeErrorListBindingImpl extends ActivityExamDailypracticeErrorListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots here run 1 to 7 in the same order as the parent's parameters, so the constructor
        // needs no reordering. The array size of 8 covers them plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currentDateTextView, 1);
        sViewsWithIds.put(R.id.listRecyclerView, 2);
        sViewsWithIds.put(R.id.rateProgressBar, 3);
        sViewsWithIds.put(R.id.remarkTextView, 4);
        sViewsWithIds.put(R.id.rightNumberTextView, 5);
        sViewsWithIds.put(R.id.rightRateTextView, 6);
        sViewsWithIds.put(R.id.totalNumberTextView, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamDailypracticeErrorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExamDailypracticeErrorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (QMUIProgressBar) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, after which setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that guards writes to the flag in invalidateAll and
            // executeBindings.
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
        // The local field count is 0, so no observable is registered and nothing is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
