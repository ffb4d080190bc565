/*
 * Completes the details-screen binding by finding its eleven views in one mapBindings pass and
 * passing them, cast to their types, to the parent constructor. sViewsWithIds assigns ids to slots
 * 1 to 10, and slot 0 holds the root content layout. setVariable routes only the clickListener id,
 * storing the listener without scheduling work. executeBindings just clears the dirty flags.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.BR;
import com.fenbevex.baselibmodule.R;

public class ActivityHospitalRealQuestionsDetailsBindingImpl extends ActivityHospitalRealQuestionsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the views' order here: logo first, banner last; the root takes slot 0,
        // hence 11 slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoImageView, 1);
        sViewsWithIds.put(R.id.hospitalNameTextView, 2);
        sViewsWithIds.put(R.id.rollNameTextView, 3);
        sViewsWithIds.put(R.id.numberTextView, 4);
        sViewsWithIds.put(R.id.experienceTextView, 5);
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.progressTextView, 7);
        sViewsWithIds.put(R.id.paperProgressBar, 8);
        sViewsWithIds.put(R.id.startTextView, 9);
        sViewsWithIds.put(R.id.bottomBanner, 10);
    }

    public ActivityHospitalRealQuestionsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHospitalRealQuestionsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot 10 (banner) comes
        // first, slot 0 (content layout) second, slot 5 (experience) third.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; 0x1 is reserved for clickListener.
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
        // Other ids return false, and a value that is not a View.OnClickListener fails the cast
        // with ClassCastException.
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
        // Stored without setting flag 0x1 or calling requestRebind, since executeBindings reads
        // nothing from it.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
