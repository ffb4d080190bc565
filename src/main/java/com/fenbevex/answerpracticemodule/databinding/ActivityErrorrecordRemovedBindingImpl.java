/*
 * Concrete binding for activity_errorrecord_removed: it maps the inflated view tree into an array
 * of slots, hands those views to the abstract parent's constructor, and keeps a dirty-flag word
 * that decides whether a rebind is pending. The constructor ends by marking the binding dirty and
 * requesting a rebind. executeBindings later clears the flags without setting any view property,
 * and the click listener is stored without touching the flags.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityErrorrecordRemovedBindingImpl extends ActivityErrorrecordRemovedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the
        // root, so the ids use slots 1 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLine30View, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 4);
        sViewsWithIds.put(R.id.allPeriodsTextView, 5);
        sViewsWithIds.put(R.id.removeItemTextView, 6);
        sViewsWithIds.put(R.id.removeTimeTextView, 7);
        sViewsWithIds.put(R.id.listRecyclerView, 8);
        sViewsWithIds.put(R.id.answerBottomLayout, 9);
        sViewsWithIds.put(R.id.bottomLineView, 10);
        sViewsWithIds.put(R.id.settingLayout, 11);
        sViewsWithIds.put(R.id.settingImageView, 12);
        sViewsWithIds.put(R.id.settingTextView, 13);
        sViewsWithIds.put(R.id.commentLayout, 14);
        sViewsWithIds.put(R.id.commentImageView, 15);
        sViewsWithIds.put(R.id.commentTextView, 16);
        sViewsWithIds.put(R.id.commentNumberTextView, 17);
        sViewsWithIds.put(R.id.noteLayout, 18);
        sViewsWithIds.put(R.id.noteImageView, 19);
        sViewsWithIds.put(R.id.noteTextView, 20);
        sViewsWithIds.put(R.id.collectLayout, 21);
        sViewsWithIds.put(R.id.collectImageView, 22);
        sViewsWithIds.put(R.id.collectTextView, 23);
    }

    public ActivityErrorrecordRemovedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover the root in slot 0 plus the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityErrorrecordRemovedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says no observable fields are tracked. Slots are passed by index, not in slot
        // order: allPeriodsTextView takes bindings[5] because sViewsWithIds maps its id to 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the root view's tag before setRootTag stores this binding on it, so the library
        // can find the binding from the root later.
        this.allLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags, including the all-ones starting value, with the
                // single bit 0x2. Any nonzero value counts as pending, and hasPendingBindings and
                // executeBindings read or clear it under the same lock.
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
        // Only stores the listener; it neither sets a dirty bit nor requests a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
