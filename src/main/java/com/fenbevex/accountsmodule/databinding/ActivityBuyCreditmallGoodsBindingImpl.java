/*
 * Locates the eighteen id-bearing views of the activity_buy_creditmall_goods layout and passes
 * them to the abstract parent's fields. sViewsWithIds maps every view id to a slot. mapBindings
 * walks the root and fills a 19-slot array, with slot 0 for the root and slots 1 to 18 for the
 * ids. The private constructor then casts each slot to its field type in the parent's parameter
 * order. With no variables or observed fields, the dirty-flag methods only track whether a rebind
 * has been requested, and executeBindings has nothing to write to the views.
 */
package com.fenbevex.accountsmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public class ActivityBuyCreditmallGoodsBindingImpl extends ActivityBuyCreditmallGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the slot values matter, not the order of the puts. Each must equal the bindings[]
        // index the private constructor reads for that field. For example, proPriceTextView is
        // slot 11 and is passed seventeenth as bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLayout, 1);
        sViewsWithIds.put(R.id.nameTextView, 2);
        sViewsWithIds.put(R.id.phoneTextView, 3);
        sViewsWithIds.put(R.id.defaultTagTextView, 4);
        sViewsWithIds.put(R.id.completeAddressTextView, 5);
        sViewsWithIds.put(R.id.addAddressLayout, 6);
        sViewsWithIds.put(R.id.goodsImageView, 7);
        sViewsWithIds.put(R.id.goodsNameTextView, 8);
        sViewsWithIds.put(R.id.placeTextView, 9);
        sViewsWithIds.put(R.id.leftCreditsImageView1, 10);
        sViewsWithIds.put(R.id.proPriceTextView, 11);
        sViewsWithIds.put(R.id.expressLayout, 12);
        sViewsWithIds.put(R.id.expressTextView, 13);
        sViewsWithIds.put(R.id.leftCreditsImageView2, 14);
        sViewsWithIds.put(R.id.proPriceAllTextView, 15);
        sViewsWithIds.put(R.id.leftCreditsImageView3, 16);
        sViewsWithIds.put(R.id.payMoneyTextView, 17);
        sViewsWithIds.put(R.id.submitTextView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBuyCreditmallGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: index 0 for the root plus the eighteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBuyCreditmallGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump around.
        // For example, leftCreditsImageView1, 2 and 3 come from slots 10, 14 and 16 and are passed
        // ninth, tenth and eleventh. A wrong index between views of the same type would compile
        // without error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Slot 0 is the root LinearLayout, kept privately with no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then stores this binding on
        // the root view so a later bind on it can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1 under the lock, so it cannot race with executeBindings
                // clearing it. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any invalidateAll, until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, since no variable fields exist, and every variable id is
        // reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered (the count passed up is 0), so no change is handled
        // and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll arriving later sets
        // them again and schedules another pass.
        synchronized(this) {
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
