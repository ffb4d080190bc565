/*
 * Concrete binding for the knowledge point list layout. It finds the root and its ten identified
 * views in one pass, passes them to the base class, and tags the root. Because no expression is
 * bound, executeBindings only resets mDirtyFlags. invalidateAll sets the flags and requests a
 * rebind, and hasPendingBindings reads them, each under the instance lock.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamExamKnowledgepointListBindingImpl extends ActivityExamExamKnowledgepointListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot table for mapBindings. R.id.chooseRoleLayout maps to 1, so bindings[1]
        // becomes chooseRoleLayout. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.chooseRoleLayout, 1);
        sViewsWithIds.put(R.id.roleRecyclerView, 2);
        sViewsWithIds.put(R.id.confirmRoleTextView, 3);
        sViewsWithIds.put(R.id.showContentLayout, 4);
        sViewsWithIds.put(R.id.showRoleTextView, 5);
        sViewsWithIds.put(R.id.changeRoleTextView, 6);
        sViewsWithIds.put(R.id.examKnowledgePointTabLayout, 7);
        sViewsWithIds.put(R.id.tagRecyclerView, 8);
        sViewsWithIds.put(R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(R.id.examKnowledgePointRecyclerView, 10);
    }

    public ActivityExamExamKnowledgepointListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root at 0 and ids mapped to 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExamExamKnowledgepointListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. contentLayout receives
        // bindings[0], so the root view is also exposed as a public field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the tag used to recognise the root, freeing the root's tag.
        this.contentLayout.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single nonzero flag, so
                // hasPendingBindings stays true until executeBindings runs.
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
        // Only BR.clickListener is accepted; any other id returns false. A value that is not a
        // View.OnClickListener throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field only, without touching mDirtyFlags or requesting a rebind.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pending state by clearing flags under the same lock used by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every access to this field is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
