/*
 * Concrete binding for activity_examinfo_send_commentreply. It finds the root FrameLayout and
 * eight views with ids in one pass and passes them to the abstract parent. The layout declares no
 * variables and no observed fields, so the binding cycle comes down to a dirty flag. invalidateAll
 * sets the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;

public class ActivityExaminfoSendCommentreplyBindingImpl extends ActivityExaminfoSendCommentreplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take 1 to 8 and the array needs 9 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.closeImageView, 2);
        sViewsWithIds.put(R.id.addImageView, 3);
        sViewsWithIds.put(R.id.showImageView, 4);
        sViewsWithIds.put(R.id.deleteImageView, 5);
        sViewsWithIds.put(R.id.contentEditText, 6);
        sViewsWithIds.put(R.id.commentLayout, 7);
        sViewsWithIds.put(R.id.sendTextView, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityExaminfoSendCommentreplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: addImageView is registered as 3, so mapBindings puts it at bindings[3], and the
        // private constructor passes that slot as the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExaminfoSendCommentreplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots back to view types in the parent's parameter order. Each index must match
        // the number registered in the static block; if it doesn't, a view lands in the wrong
        // field or the cast throws.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever used, because no variables can mark their own bits.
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
        // No variables are declared, so nothing is stored and the method returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never triggers a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
