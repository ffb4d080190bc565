/*
 * Builds the binding for the hand-picked topic list layout and tracks pending rebinds. The public
 * constructor uses mapBindings to gather the root and four views with ids into a five-slot array.
 * The private constructor casts those slots into the base fields and marks the binding dirty.
 * executeBindings, run later by the library, only clears that mark, because the layout has no
 * variables or observed fields. mDirtyFlags is touched only under synchronized(this).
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
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamExamHandpicktopicListBindingImpl extends ActivityExamExamHandpicktopicListBinding {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots in layout order: tab layout 1, refresh layout 2, list 3 and count text 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.examKnowledgePointTabLayout, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.handpickTopicRecyclerView, 3);
        sViewsWithIds.put(R.id.totalNumberTextView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamExamHandpicktopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is root slot 0 plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityExamExamHandpicktopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the alphabetical base parameters. For example,
        // handpickTopicRecyclerView is second and comes from slot 3.
        super(bindingComponent, root, 0
            , (SegmentTabLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so a rebind is pending right after construction.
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
            // True until executeBindings clears the flag.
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
        // Field count is 0, so nothing is observed and no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
