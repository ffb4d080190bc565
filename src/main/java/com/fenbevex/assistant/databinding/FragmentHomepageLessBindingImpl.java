/*
 * Ties the views of one inflated layout to the typed fields of its parent binding. A static table
 * gives each view id a slot in an array, the public constructor fills that array by walking the
 * root view once, and the private constructor casts each slot and passes it to the parent in the
 * parent's parameter order. The layout binds no variables or expressions, so the dirty flag only
 * records whether a first pass is still pending, and each pass just clears it.
 */
package com.fenbevex.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.assistant.R;

public class FragmentHomepageLessBindingImpl extends FragmentHomepageLessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view. The private constructor
        // reads each number back as an index into bindings, so R.id.dailyAccuracyTextView mapped
        // to 9 is why bindings[9] is the first view handed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roleTextView, 1);
        sViewsWithIds.put(R.id.roleCheckBox, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.todayNumberTextView, 4);
        sViewsWithIds.put(R.id.totalNumberTextView, 5);
        sViewsWithIds.put(R.id.totalDayTextView, 6);
        sViewsWithIds.put(R.id.keepDailyTotalDayTextView, 7);
        sViewsWithIds.put(R.id.dailyTotalNumberTextView, 8);
        sViewsWithIds.put(R.id.dailyAccuracyTextView, 9);
        sViewsWithIds.put(R.id.dailyPracticePlan, 10);
        sViewsWithIds.put(R.id.dailyPracticeTextView, 11);
        sViewsWithIds.put(R.id.trialsMenuGridRecyclerView, 12);
        sViewsWithIds.put(R.id.examKnowledgePointLayout, 13);
        sViewsWithIds.put(R.id.moreExamKnowledgePoint, 14);
        sViewsWithIds.put(R.id.examKnowledgePointRecyclerView, 15);
        sViewsWithIds.put(R.id.homePageShareImageView, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomepageLessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at slot 0 plus the 16 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageLessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts and indexes must match both the parent's parameter order and the slot numbers in
        // sViewsWithIds. A wrong slot throws ClassCastException, or it wires the wrong view when
        // the types agree. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's inflation tag, then setRootTag stores this binding on the root so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to views, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
