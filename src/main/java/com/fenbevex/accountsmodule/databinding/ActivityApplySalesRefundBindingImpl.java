/*
 * A concrete data binding for the sales-refund application screen. It finds the root LinearLayout
 * and seven identified views once, hands them to the abstract binding's fields, and tracks a
 * single dirty-flag word. It accepts one variable, clickListener, and stores it in mClickListener.
 * executeBindings only takes and clears the dirty flags and writes nothing to the views.
 */
package com.fenbevex.accountsmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public class ActivityApplySalesRefundBindingImpl extends ActivityApplySalesRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slots 1 to 7 match the casts in the private constructor, so a number changed here
        // needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.reasonEditText, 2);
        sViewsWithIds.put(R.id.countTextView, 3);
        sViewsWithIds.put(R.id.picRecyclerView, 4);
        sViewsWithIds.put(R.id.phoneEditText, 5);
        sViewsWithIds.put(R.id.submitLayout, 6);
        sViewsWithIds.put(R.id.submitTextView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityApplySalesRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApplySalesRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        // The views follow the superclass parameter order, not the slot order: for example, slot 3
        // (countTextView) is passed second.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.fenbevex.baselibmodule.widget.inputbox.ClearEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fenbevex.baselibmodule.widget.inputbox.ClearEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), the flag the mapping below lists for no variable.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The constructor's invalidateAll leaves 0x2L,
            // so a new binding reports pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, such as BR._all (0). A value that is not a
        // View.OnClickListener makes the cast throw ClassCastException.
        if (com.fenbevex.accountsmodule.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Only stores the listener: it neither sets flag 0 (0x1L) nor requests a rebind.
        this.mClickListener = clickListener;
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
            // Copying and zeroing under the lock means bits set while bindings run start another
            // pass instead of being lost; the copied value is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
