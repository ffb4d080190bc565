/*
 * Binds the exam answer sheet exam layout. mapBindings fills a nine-slot array from the root, with
 * the root in slot 0 and eight id-tagged views in slots 1 to 8, and the constructor forwards them
 * in superclass parameter order. The click listener is stored but never applied to a view.
 * mDirtyFlags is set to 2 by invalidateAll and cleared by executeBindings, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamAnswerSheetExamBindingImpl extends ActivityExamAnswerSheetExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, which is why 9 is passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.aboveListLayout, 1);
        sViewsWithIds.put(R.id.titleValueTextView, 2);
        sViewsWithIds.put(R.id.countDownLayout, 3);
        sViewsWithIds.put(R.id.countDownImageView, 4);
        sViewsWithIds.put(R.id.countDownTextView, 5);
        sViewsWithIds.put(R.id.listRecyclerView, 6);
        sViewsWithIds.put(R.id.submitAnswerLayout, 7);
        sViewsWithIds.put(R.id.submitTextView, 8);
    }

    public ActivityExamAnswerSheetExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityExamAnswerSheetExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts aboveListLayout (slot 1) first and the root, slot 0, second as
        // allLayout; countDownImageView (slot 4) comes before countDownLayout (slot 3).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
        );
        // allLayout is slot 0, the root view, so its tag is cleared before setRootTag records this
        // binding on it.
        this.allLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier flags with 2 rather than adding to them; requestRebind runs
            // after the lock is released.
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No dirty bit is set here, so storing a new listener leaves hasPendingBindings unchanged.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observed fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
