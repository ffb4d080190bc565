/*
 * Connects the exam-answer screen's inflated view tree to its typed binding. A static table gives
 * each id'd view a slot, the public constructor walks the tree into a 33-slot array, and the
 * private constructor casts each slot and hands it to the parent. The only variable is a click
 * listener and nothing is observed, so the dirty flags just record whether a rebind is owed.
 * invalidateAll sets a bit and schedules a pass, executeBindings clears the flags, and
 * hasPendingBindings reports on them.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamAnswerBindingImpl extends ActivityExamAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0
        // holds the root, so these 32 entries need an array of 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine30View, 1);
        sViewsWithIds.put(R.id.examModelsLayout, 2);
        sViewsWithIds.put(R.id.examModelTextView, 3);
        sViewsWithIds.put(R.id.segmentTabLayout, 4);
        sViewsWithIds.put(R.id.examModelLine, 5);
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 7);
        sViewsWithIds.put(R.id.allPeriodsTextView, 8);
        sViewsWithIds.put(R.id.countDownLayout, 9);
        sViewsWithIds.put(R.id.countDownImageView, 10);
        sViewsWithIds.put(R.id.countDownTextView, 11);
        sViewsWithIds.put(R.id.listRecyclerView, 12);
        sViewsWithIds.put(R.id.answerBottomLayout, 13);
        sViewsWithIds.put(R.id.bottomLineView, 14);
        sViewsWithIds.put(R.id.settingLayout, 15);
        sViewsWithIds.put(R.id.settingImageView, 16);
        sViewsWithIds.put(R.id.settingTextView, 17);
        sViewsWithIds.put(R.id.commentAllLayout, 18);
        sViewsWithIds.put(R.id.commentLayout, 19);
        sViewsWithIds.put(R.id.commentImageView, 20);
        sViewsWithIds.put(R.id.commentTextView, 21);
        sViewsWithIds.put(R.id.commentNumberTextView, 22);
        sViewsWithIds.put(R.id.noteAllLayout, 23);
        sViewsWithIds.put(R.id.noteLayout, 24);
        sViewsWithIds.put(R.id.noteImageView, 25);
        sViewsWithIds.put(R.id.noteTextView, 26);
        sViewsWithIds.put(R.id.collectLayout, 27);
        sViewsWithIds.put(R.id.collectImageView, 28);
        sViewsWithIds.put(R.id.collectTextView, 29);
        sViewsWithIds.put(R.id.answerSheetBottomLayout, 30);
        sViewsWithIds.put(R.id.answerBottomSheetImageView, 31);
        sViewsWithIds.put(R.id.answerBottomSheetTextView, 32);
    }

    public ActivityExamAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 33 must exceed the highest slot, 32. With a smaller count the array would have
        // no room for answerBottomSheetTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityExamAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and each cast
        // must match the view's real class. For example, slot 11 (countDownTextView) is cast to
        // AppCompatTextView. If the layout changed that view to another class, this line would
        // throw ClassCastException. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (LinearLayout) bindings[30]
            , (View) bindings[14]
            , (AppCompatImageView) bindings[28]
            , (LinearLayout) bindings[27]
            , (AppCompatTextView) bindings[29]
            , (ConstraintLayout) bindings[18]
            , (AppCompatImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[21]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[23]
            , (AppCompatImageView) bindings[25]
            , (LinearLayout) bindings[24]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[7]
            , (SegmentTabLayout) bindings[4]
            , (AppCompatImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (LinearLayout) bindings[6]
            , (View) bindings[1]
            );
        // Clears the root's plain tag before setRootTag stores this binding on the root, so
        // DataBindingUtil can later find the binding from the view.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It replaces those bits with
        // 0x2 and schedules the first pass.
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
            // Any nonzero bit means a pass is still owed. After invalidateAll this stays true
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.clickListener, so callers learn that the variable
        // was not accepted. A value that is not an OnClickListener fails the cast with
        // ClassCastException.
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
     * @param clickListener The click listener
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Stores the listener in the parent's field only. No dirty bit is set and no pass is
        // requested.
        this.mClickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, nothing is registered, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to push into views, so a pass only zeroes the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
