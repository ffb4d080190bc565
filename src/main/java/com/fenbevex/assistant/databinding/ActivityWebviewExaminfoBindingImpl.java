/*
 * Binds the exam-info web page layout by mapping the root, a WebView, a back image and a share
 * layout out of the inflated tree, and it keeps one dirty-flag word for rebinding. The public
 * constructor resolves the views through mapBindings using the id table built in the static block.
 * The private constructor then casts each slot and calls invalidateAll, which sets a flag and
 * requests a rebind. executeBindings later clears the flags, so hasPendingBindings reports true
 * from construction until that rebind runs.
 */
package com.fenbevex.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.assistant.R;

public class ActivityWebviewExaminfoBindingImpl extends ActivityWebviewExaminfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // is why numbering starts at 1 and the array size passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.titleBackImageView, 2);
        sViewsWithIds.put(R.id.shareLayout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebviewExaminfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewExaminfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are handed to the base type in that order; each cast throws
        // ClassCastException if the view found under that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is -1 at this point until
        // this call sets it to 0x2 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is written under this object's lock, and requestRebind is called only
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: true right after construction or invalidateAll, false
            // once executeBindings has reset the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false and changes nothing for any id other than 2; for id 2 a value of the wrong
        // type throws ClassCastException, while null is accepted.
        boolean variableSet = true;
        // 2 is the generated variable id of clickListener
        if (2 == variableId) {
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
        // Returns false for every field change, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the work done here, and it is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = -1L;
}
