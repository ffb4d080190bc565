/*
 * Binds the exam answer sheet layout. mapBindings fills a four-slot array from the root view, with
 * the root in slot 0 and three id-tagged views in slots 1 to 3, and the constructor passes them on
 * in superclass parameter order. The click listener is only stored. mDirtyFlags drives
 * hasPendingBindings and is cleared by executeBindings, always under the object's lock.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamAnswerSheetBindingImpl extends ActivityExamAnswerSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor; for example,
     * titleValueTextView is slot 2, so bindings[2] fills that parameter.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.titleValueTextView, 2);
        sViewsWithIds.put(R.id.listRecyclerView, 3);
    }

    public ActivityExamAnswerSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the three mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityExamAnswerSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order allLayout, listRecyclerView,
        // titleValueTextView, topLayout, which takes slots 0, 3, 2 and 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        // allLayout is the root (slot 0), so this is the same view that setRootTag tags next.
        this.allLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; 2 marks everything dirty.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; other ids return false, and a non-listener value
        // throws at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the listener without marking anything dirty or requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated here; clearing the flag to 0 makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
