/*
 * Concrete binding for the activity_payview_paper_book layout. One mapBindings pass over the view
 * tree fills 23 slots: the root at 0 and the 22 id views in the static map. The private
 * constructor casts slots 1 to 22 in order into the abstract binding's constructor. The layout
 * declares no variables or expressions, so the rebind cycle only sets a one-bit dirty flag in
 * invalidateAll, reports it in hasPendingBindings and clears it in executeBindings, all under the
 * instance lock.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.baselibmodule.R;

/**
 * Concrete binding for R.layout.activity_payview_paper_book; it declares no variables and no expressions.
 */
public class ActivityPayviewPaperBookBindingImpl extends ActivityPayviewPaperBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the id names alphabetically. Inserting an id means renumbering every later
        // slot, raising the count passed to mapBindings and moving the matching cast below.
        sViewsWithIds.put(R.id.addAddressLayout, 1);
        sViewsWithIds.put(R.id.addressLayout, 2);
        sViewsWithIds.put(R.id.addressTextView, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.coverRecyclerView, 6);
        sViewsWithIds.put(R.id.defaultTagTextView, 7);
        sViewsWithIds.put(R.id.finishImageView, 8);
        sViewsWithIds.put(R.id.goodsCoverImageView, 9);
        sViewsWithIds.put(R.id.goodsNameTextView, 10);
        sViewsWithIds.put(R.id.goodsOriPriceTextView, 11);
        sViewsWithIds.put(R.id.goodsPriceTextView, 12);
        sViewsWithIds.put(R.id.nameTextView, 13);
        sViewsWithIds.put(R.id.oriPriceLayout, 14);
        sViewsWithIds.put(R.id.paperBookNameTextView, 15);
        sViewsWithIds.put(R.id.payTypeRecyclerView, 16);
        sViewsWithIds.put(R.id.phoneTextView, 17);
        sViewsWithIds.put(R.id.showContentBottomLayout, 18);
        sViewsWithIds.put(R.id.showContentLayout, 19);
        sViewsWithIds.put(R.id.showContentTopLayout, 20);
        sViewsWithIds.put(R.id.submitButton, 21);
        sViewsWithIds.put(R.id.topLayout, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayviewPaperBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPayviewPaperBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts mix LinearLayout, FrameLayout, ConstraintLayout, RecyclerView,
        // ShapeableImageView and AppCompat text and image views. Each must match the view type in
        // the layout, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // The root has no id, so it is kept here; its tag is cleared so setRootTag can tag it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags are set with the single bit before scheduling the
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the executeBindings that follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id even though the layout defines none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial value has all 64 bits set and is replaced by 0x1 in the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
