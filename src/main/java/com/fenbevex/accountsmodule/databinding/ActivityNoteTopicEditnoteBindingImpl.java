/*
 * Connects the views of one inflated layout to the ActivityNoteTopicEditnoteBinding fields and
 * keeps the binding's rebind bookkeeping. The public constructor has mapBindings walk the view
 * tree into a 13-slot array, with sViewsWithIds placing each listed view at a fixed index. The
 * private constructor then casts those slots into the superclass fields. There are no variables or
 * observed fields, so a single dirty bit drives the cycle: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.fenbevex.accountsmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public class ActivityNoteTopicEditnoteBindingImpl extends ActivityNoteTopicEditnoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take 1 to 12, and addCommentCheckBox, for example, goes to slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.sendTextView, 3);
        sViewsWithIds.put(R.id.contentEditTextLayout, 4);
        sViewsWithIds.put(R.id.contentEditText, 5);
        sViewsWithIds.put(R.id.addImageView, 6);
        sViewsWithIds.put(R.id.addShowImageView, 7);
        sViewsWithIds.put(R.id.showImageView, 8);
        sViewsWithIds.put(R.id.deleteImageView, 9);
        sViewsWithIds.put(R.id.commentLayout, 10);
        sViewsWithIds.put(R.id.addCommentCheckBox, 11);
        sViewsWithIds.put(R.id.addCommentTextView, 12);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNoteTopicEditnoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array length: the root in slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNoteTopicEditnoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast reads the slot the table gave
        // that view, so bindings[11] becomes the check box field, and bindings[0], the root,
        // becomes contentLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on the root layout; setRootTag then stores this binding on the root so a
        // later lookup from that view returns it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag in use, under the same lock executeBindings uses, so a
                // concurrent clear cannot lose it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock makes hasPendingBindings return false
            // until the next invalidateAll; there are no expressions to apply afterwards.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
