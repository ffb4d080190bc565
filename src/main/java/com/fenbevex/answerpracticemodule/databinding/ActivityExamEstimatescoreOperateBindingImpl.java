/*
 * Supplies the concrete binding for activity_exam_estimatescore_operate. mapBindings collects
 * twenty views into an array, and the private constructor casts each slot to its type and passes
 * them to the parent in field order. The root is then tagged and a first rebind is requested. The
 * dirty-flag word starts as all ones, drops to 0x2 in invalidateAll and to zero in
 * executeBindings, which sets nothing on the views. The only variable, the click listener, is
 * stored on assignment with no rebind.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamEstimatescoreOperateBindingImpl extends ActivityExamEstimatescoreOperateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen id-mapped views take slots 1 to 19; slot 0 is the root content layout, which
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreTextView, 1);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 2);
        sViewsWithIds.put(R.id.allPeriodsTextView, 3);
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.listRecyclerView, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.bottomLineView, 7);
        sViewsWithIds.put(R.id.submitOverLayout, 8);
        sViewsWithIds.put(R.id.submitOverImageView, 9);
        sViewsWithIds.put(R.id.submitOverTextView, 10);
        sViewsWithIds.put(R.id.answerSheetLayout, 11);
        sViewsWithIds.put(R.id.answerBottomSheetImageView, 12);
        sViewsWithIds.put(R.id.answerBottomSheetTextView, 13);
        sViewsWithIds.put(R.id.scrollPrevPage, 14);
        sViewsWithIds.put(R.id.numberTextView1, 15);
        sViewsWithIds.put(R.id.allNumberTextView, 16);
        sViewsWithIds.put(R.id.scrollNextPage, 17);
        sViewsWithIds.put(R.id.bottomBanner, 18);
        sViewsWithIds.put(R.id.waterMarkImageView, 19);
    }

    public ActivityExamEstimatescoreOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the root in slot 0 plus slots 1 to 19, so waterMarkImageView at
        // 19 is the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityExamEstimatescoreOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's real view type, and a mismatch throws ClassCastException
        // during construction. For example, bindings[7] is cast only to View because
        // bottomLineView is declared as View.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.youth.banner.Banner) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            );
        // Clears the root's tag once it is stored in contentLayout; setRootTag then records this
        // binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so hasPendingBindings turns false only after that
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value; any non-zero value means a pass is
                // pending.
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
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
