/*
 * Connects the views of the exam answer experience screen to one binding object. A static table
 * gives 36 view ids the slots 1 to 36, and mapBindings fills a 37-slot array from the inflated
 * root. The private constructor hands those views to the superclass, and slot 0, the root, becomes
 * allLayout. A single click-listener variable can be set through setVariable or setClickListener,
 * but it is only stored. mDirtyFlags tracks pending rebinds: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the object's lock.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamAnswerExperienceBindingImpl extends ActivityExamAnswerExperienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root view, so the 36 entries use 1 to 36 and the array size passed below is 37. Changing
     * an index here means changing the matching bindings[...] cast in the private constructor too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.priceLayout, 14);
        sViewsWithIds.put(R.id.currentNumberTextView, 15);
        sViewsWithIds.put(R.id.allNumberTextView, 16);
        sViewsWithIds.put(R.id.priceTextView, 17);
        sViewsWithIds.put(R.id.bottomLineView, 18);
        sViewsWithIds.put(R.id.settingLayout, 19);
        sViewsWithIds.put(R.id.settingImageView, 20);
        sViewsWithIds.put(R.id.settingTextView, 21);
        sViewsWithIds.put(R.id.commentAllLayout, 22);
        sViewsWithIds.put(R.id.commentLayout, 23);
        sViewsWithIds.put(R.id.commentImageView, 24);
        sViewsWithIds.put(R.id.commentTextView, 25);
        sViewsWithIds.put(R.id.commentNumberTextView, 26);
        sViewsWithIds.put(R.id.noteAllLayout, 27);
        sViewsWithIds.put(R.id.noteLayout, 28);
        sViewsWithIds.put(R.id.noteImageView, 29);
        sViewsWithIds.put(R.id.noteTextView, 30);
        sViewsWithIds.put(R.id.collectLayout, 31);
        sViewsWithIds.put(R.id.collectImageView, 32);
        sViewsWithIds.put(R.id.collectTextView, 33);
        sViewsWithIds.put(R.id.answerSheetBottomLayout, 34);
        sViewsWithIds.put(R.id.answerBottomSheetImageView, 35);
        sViewsWithIds.put(R.id.answerBottomSheetTextView, 36);
    }

    /**
     * Walks the view tree under root once via mapBindings, then forwards the resulting array to
     * the private constructor.
     */
    public ActivityExamAnswerExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityExamAnswerExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle. The views follow the superclass parameter order, not slot order: for example,
        // slot 16 is passed second and slot 1 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on the root view, which is slot 0, before setRootTag records this binding
        // on that same view.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Schedules a first bind, and replaces the field's initial all-ones value with 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (value 2) outright instead of OR-ing it in; any nonzero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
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
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        // executeBindings reads no variables, so no view here receives it.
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
