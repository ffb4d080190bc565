/*
 * Concrete binding for the order-details layout. A static id table tells mapBindings which views
 * to collect, and the private constructor casts the collected array entries into the typed fields
 * of ActivityOrderDetailsPaperBookBinding. No variables or observable fields are declared, so the
 * dirty state holds a single bit. invalidateAll sets the bit, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view. Every read and write of mDirtyFlags
 * happens inside synchronized(this).
 */
package com.fenbevex.accountsmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public class ActivityOrderDetailsPaperBookBindingImpl extends ActivityOrderDetailsPaperBookBinding {

    /**
     * Null, so mapBindings is given no included-layout information to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run 1 to 16, and slot 0
        // is left for the root, which is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.statusTextView, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.phoneTextView, 4);
        sViewsWithIds.put(R.id.defaultTagTextView, 5);
        sViewsWithIds.put(R.id.completeAddressTextView, 6);
        sViewsWithIds.put(R.id.paperBookLayout, 7);
        sViewsWithIds.put(R.id.bookCoverImageView, 8);
        sViewsWithIds.put(R.id.goodsNameTextView, 9);
        sViewsWithIds.put(R.id.bookPriceLayout, 10);
        sViewsWithIds.put(R.id.bookPriceUnitTextView, 11);
        sViewsWithIds.put(R.id.bookPriceTextView, 12);
        sViewsWithIds.put(R.id.payTypeTextView, 13);
        sViewsWithIds.put(R.id.assistantCodeExchangeTextView, 14);
        sViewsWithIds.put(R.id.logisticsInfoTextView, 15);
        sViewsWithIds.put(R.id.receiveTextView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOrderDetailsPaperBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the sixteen id-mapped views plus the root at index 0. Adding a row
        // to the table above without raising this count would put that slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsPaperBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are picked out of the array to match the parent's alphabetical parameter order.
        // For example, bindings[14], the assistantCodeExchangeTextView slot, comes first, and
        // bindings[1], the refresh layout, comes second to last. The 0 reserves no observable
        // slots, which agrees with the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root was mapped with. setRootTag then records this binding on the
        // root view, so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses. Setting it marks the whole layout as
                // needing a rebind before requestRebind schedules one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value mDirtyFlags starts with
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a change reported for any local field returns false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so a flag set by another
            // thread after this point stays pending for the next pass. No view is written
            // afterwards, so a pass only clears the pending state.
            dirtyFlags = mDirtyFlags;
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
