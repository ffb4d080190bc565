/*
 * Implements the binding for activity_exam_answer_exam: it finds the layout's views by id, hands
 * them to the superclass and keeps one dirty-flag word that drives the rebind cycle. The
 * constructor maps the view tree, tags the root with this binding and calls invalidateAll, which
 * sets a flag and schedules executeBindings; executeBindings then clears the flags. The click
 * listener is only stored in the inherited field, and no view property is written during binding,
 * so hasPendingBindings turns false after the first pass.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamAnswerExamBindingImpl extends ActivityExamAnswerExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 has no entry here, and
     * the constructor casts it to allLayout, the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLine30View, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 3);
        sViewsWithIds.put(R.id.allPeriodsTextView, 4);
        sViewsWithIds.put(R.id.answerSheetLayout, 5);
        sViewsWithIds.put(R.id.countDownLayout, 6);
        sViewsWithIds.put(R.id.countDownImageView, 7);
        sViewsWithIds.put(R.id.countDownTextView, 8);
        sViewsWithIds.put(R.id.listRecyclerView, 9);
        sViewsWithIds.put(R.id.answerExamBottomLayout, 10);
        sViewsWithIds.put(R.id.bottomLineView, 11);
        sViewsWithIds.put(R.id.settingLayout, 12);
        sViewsWithIds.put(R.id.settingImageView, 13);
        sViewsWithIds.put(R.id.settingTextView, 14);
        sViewsWithIds.put(R.id.collectLayout, 15);
        sViewsWithIds.put(R.id.collectImageView, 16);
        sViewsWithIds.put(R.id.collectTextView, 17);
        sViewsWithIds.put(R.id.answerBottomSheetLayout, 18);
        sViewsWithIds.put(R.id.answerBottomSheetImageView, 19);
        sViewsWithIds.put(R.id.answerBottomSheetTextView, 20);
    }

    public ActivityExamAnswerExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, the root plus the 20 id entries above; mapBindings walks root once
        // and returns the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityExamAnswerExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then casts each slot to the type its superclass parameter
        // expects; for example slot 4 becomes allPeriodsTextView because sViewsWithIds maps
        // R.id.allPeriodsTextView to 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that let mapBindings find the root, then setRootTag stores this binding
        // on the root so a later bind on that view can find it.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so it replaces that
        // with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as every other access to mDirtyFlags; requestRebind is called after
        // the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags to 0;
        // setClickListener sets no flag, so it never makes this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.clickListener; a value of another type throws ClassCastException in
     * the cast, and any other id returns false with nothing changed.
     */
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

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; no view is updated from mClickListener here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; though declared last, it is initialised right after the
     * superclass constructor returns, before the rest of this class's constructor body runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
