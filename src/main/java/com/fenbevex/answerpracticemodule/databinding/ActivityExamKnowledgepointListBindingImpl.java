/*
 * Builds the knowledge-point list binding by collecting every view with an id into a slot array in
 * one pass over the tree. It passes those views to the base class in its parameter order. A dirty
 * flag guarded by the instance lock tracks pending work. The constructor raises the flag and asks
 * for a rebind, and executeBindings simply lowers it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamKnowledgepointListBindingImpl extends ActivityExamKnowledgepointListBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map, built once per class load and shared across instances. Slots 1 to 9
        // follow the views' order in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changeRoleTextView, 1);
        sViewsWithIds.put(R.id.chooseRoleLayout, 2);
        sViewsWithIds.put(R.id.confirmRoleTextView, 3);
        sViewsWithIds.put(R.id.roleRecyclerView, 4);
        sViewsWithIds.put(R.id.showContentLayout, 5);
        sViewsWithIds.put(R.id.showRoleTextView, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.knowledgePointRecyclerView, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamKnowledgepointListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root at 0 plus the nine mapped views. The highest slot, 9 for contentLayout,
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExamKnowledgepointListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order. contentLayout (slot 9) comes fourth,
        // knowledgePointRecyclerView (slot 8) fifth, and roleRecyclerView (slot 4) sixth. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (SmartRefreshLayout) bindings[7]
            );
        // The root must be a LinearLayout or this cast fails. Its plain tag is dropped because
        // mapping has already used it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be fetched from that view later.
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; this layout only uses bit 0x1L.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than calling it directly.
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
        // With zero local fields registered, no field change ever affects this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this pass does. hasPendingBindings then reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
