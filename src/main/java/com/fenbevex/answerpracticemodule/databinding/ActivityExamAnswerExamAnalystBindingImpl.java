/*
 * Binds the exam-analysis layout. Twenty id'd views plus the LinearLayout root are found by
 * walking the tree into a 21-slot array, then cast and handed to the parent. Only a click-listener
 * variable exists and nothing is observed, so the dirty flags just track whether a pass is
 * pending. invalidateAll sets a bit and schedules a pass, executeBindings clears the flags, and
 * hasPendingBindings reads them.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamAnswerExamAnalystBindingImpl extends ActivityExamAnswerExamAnalystBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots begin at 1 because slot 0 is the root. The 20 entries therefore need an array of
        // 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine30View, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 3);
        sViewsWithIds.put(R.id.allPeriodsTextView, 4);
        sViewsWithIds.put(R.id.lineView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.listRecyclerView, 7);
        sViewsWithIds.put(R.id.bottomActionLayout, 8);
        sViewsWithIds.put(R.id.writeCommentLayout, 9);
        sViewsWithIds.put(R.id.writeCommentTextView, 10);
        sViewsWithIds.put(R.id.commentLayout, 11);
        sViewsWithIds.put(R.id.commentImageView, 12);
        sViewsWithIds.put(R.id.commentTextView, 13);
        sViewsWithIds.put(R.id.commentNumberTextView, 14);
        sViewsWithIds.put(R.id.noteLayout, 15);
        sViewsWithIds.put(R.id.noteImageView, 16);
        sViewsWithIds.put(R.id.noteTextView, 17);
        sViewsWithIds.put(R.id.collectLayout, 18);
        sViewsWithIds.put(R.id.collectImageView, 19);
        sViewsWithIds.put(R.id.collectTextView, 20);
    }

    public ActivityExamAnswerExamAnalystBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must exceed the highest slot, 20 (collectTextView), or that view would have
        // no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityExamAnswerExamAnalystBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // the second argument is slot 4 (allPeriodsTextView) and the third is slot 8
        // (bottomActionLayout). Each cast must match the view's real class, or it throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (AppCompatImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (AppCompatTextView) bindings[20]
            , (AppCompatImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (View) bindings[5]
            , (RecyclerView) bindings[7]
            , (AppCompatImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[2]
            , (View) bindings[1]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit. It replaces them with 0x2 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is owed. This stays true from invalidateAll until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than BR.clickListener is refused, and the false result tells the
            // caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * @param clickListener The click listener
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Only stores the listener. No flag is set and no pass is requested.
        this.mClickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass just zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
