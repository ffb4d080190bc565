/*
 * Concrete binding for fragment_exame_zone_details that locates its views by id and keeps a
 * one-bit dirty flag, with no variables to bind. mapBindings fills a seven-slot array using
 * sViewsWithIds. The private constructor casts each slot into the superclass fields, and the root
 * view at slot 0 becomes contentLayout. invalidateAll then sets the flag, and executeBindings
 * clears it.
 */
package com.fenbevex.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.assistant.R;

@SuppressWarnings("unchecked")
public class FragmentExameZoneDetailsBindingImpl extends FragmentExameZoneDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 1 because slot 0 holds the root view.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.salePackageRecyclerView, 3);
        sViewsWithIds.put(R.id.knowledgeLayout, 4);
        sViewsWithIds.put(R.id.knowledgeTittleTextView, 5);
        sViewsWithIds.put(R.id.knowledgePointRecyclerView, 6);
    }

    public FragmentExameZoneDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids; it must stay one more than the largest index
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExameZoneDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the exam zone binding, the root at index 0 is exposed as contentLayout, so no
        // separate root field is needed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fenbevex.baselibmodule.widget.textview.GradientTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the root's tag after mapping; setRootTag then links root to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first rebind pass gets requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value means
                // pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the entire pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
