/*
 * Concrete binding for the details layout. The public constructor walks the inflated tree once
 * with mapBindings, collecting the root and the 30 views listed in sViewsWithIds into an array,
 * and passes them to the parent constructor by index. A single long of dirty bits, guarded by the
 * binding's monitor, links invalidateAll, hasPendingBindings and executeBindings: invalidateAll
 * sets a bit and schedules a rebind, and executeBindings clears the bits. executeBindings writes
 * nothing to the views, and the click listener is only stored.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.baselibmodule.BR;
import com.fenbevex.baselibmodule.R;

public class ActivityVideoCourseDetailsBindingImpl extends ActivityVideoCourseDetailsBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root, so
        // the array size is 31 (the root plus 30 ids). A new view id needs an entry here, a larger
        // size in the constructor, and its slot passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlockedLayout, 1);
        sViewsWithIds.put(R.id.iconImageView, 2);
        sViewsWithIds.put(R.id.unlockedNameTextView, 3);
        sViewsWithIds.put(R.id.expireTextView, 4);
        sViewsWithIds.put(R.id.unlockedSlidingTabLayout, 5);
        sViewsWithIds.put(R.id.tabLineView, 6);
        sViewsWithIds.put(R.id.unlockedViewPager, 7);
        sViewsWithIds.put(R.id.lockedLayout, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.coverImageView, 10);
        sViewsWithIds.put(R.id.oriPriceLayout, 11);
        sViewsWithIds.put(R.id.priceTextView, 12);
        sViewsWithIds.put(R.id.oriPriceTextView, 13);
        sViewsWithIds.put(R.id.saleNumberTextView, 14);
        sViewsWithIds.put(R.id.nameTextView, 15);
        sViewsWithIds.put(R.id.boughtTextView, 16);
        sViewsWithIds.put(R.id.catalogueTextLayout, 17);
        sViewsWithIds.put(R.id.chapterSectionTextView, 18);
        sViewsWithIds.put(R.id.experienceTextView, 19);
        sViewsWithIds.put(R.id.dataRecyclerView, 20);
        sViewsWithIds.put(R.id.blurryView, 21);
        sViewsWithIds.put(R.id.clickMoreCatalogueTextView, 22);
        sViewsWithIds.put(R.id.webViewLayout, 23);
        sViewsWithIds.put(R.id.webViewFooter, 24);
        sViewsWithIds.put(R.id.payLayout, 25);
        sViewsWithIds.put(R.id.discountPayLayout, 26);
        sViewsWithIds.put(R.id.afterDiscountTextView, 27);
        sViewsWithIds.put(R.id.discountTextView, 28);
        sViewsWithIds.put(R.id.discountPayTextView, 29);
        sViewsWithIds.put(R.id.payTextView, 30);
    }

    public ActivityVideoCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree under root and puts each view whose id appears in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Each index must match its sViewsWithIds
        // slot; for example, slot 27 is afterDiscountTextView, and slot 0, the root, becomes
        // showContentLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.webkit.WebView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            );
        // Clears the root's plain tag; setRootTag then stores this binding on the root so a later
        // bind on the same view can find it.
        this.showContentLayout.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so repeated calls before it runs
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is accepted; any other id changes nothing and returns false. A
        // value that is not an OnClickListener makes the cast throw ClassCastException.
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
        // Stores the reference for getClickListener only; no dirty bit is set and no rebind is
        // requested.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields tracked, this always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
