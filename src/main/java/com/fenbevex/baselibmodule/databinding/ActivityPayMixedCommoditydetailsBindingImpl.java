/*
 * Supplies the concrete binding for activity_pay_mixed_commoditydetails. A static table maps each
 * view id to a slot, mapBindings walks the inflated tree once to fill a 35-slot array, and the
 * private constructor casts the slots into the parent's final fields. Slot 0 is the root, which
 * becomes showContentLayout; slots 1 to 34 are the ids listed in sViewsWithIds. A dirty-flag word
 * tracks pending work: construction ends with invalidateAll, which sets the flag and requests a
 * rebind, and executeBindings only clears it, because no view values are computed here. The one
 * variable, clickListener, is only stored.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.baselibmodule.BR;
import com.fenbevex.baselibmodule.R;

public class ActivityPayMixedCommoditydetailsBindingImpl extends ActivityPayMixedCommoditydetailsBinding {

    /**
     * No included layouts take part in binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array, and each index must match the cast in the
     * private constructor. For example, R.id.banner maps to 11, so mapBindings puts the Banner
     * view at bindings[11], and the constructor casts bindings[11] to Banner and passes it as the
     * banner argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlockedLayout, 1);
        sViewsWithIds.put(R.id.iconImageView, 2);
        sViewsWithIds.put(R.id.unlockedNameTextView, 3);
        sViewsWithIds.put(R.id.hasBoughtTextView, 4);
        sViewsWithIds.put(R.id.expireTextView, 5);
        sViewsWithIds.put(R.id.paperBookNameUpTextView, 6);
        sViewsWithIds.put(R.id.unlockedSlidingTabLayout, 7);
        sViewsWithIds.put(R.id.tabLineView, 8);
        sViewsWithIds.put(R.id.unlockedViewPager, 9);
        sViewsWithIds.put(R.id.lockedLayout, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.oriPriceLayout, 12);
        sViewsWithIds.put(R.id.priceTextView, 13);
        sViewsWithIds.put(R.id.oriPriceTextView, 14);
        sViewsWithIds.put(R.id.saleNumberTextView, 15);
        sViewsWithIds.put(R.id.nameTextView, 16);
        sViewsWithIds.put(R.id.boughtTextView, 17);
        sViewsWithIds.put(R.id.paperBookLayout, 18);
        sViewsWithIds.put(R.id.coverRecyclerView, 19);
        sViewsWithIds.put(R.id.paperBookNameTextView, 20);
        sViewsWithIds.put(R.id.priceAllTextView, 21);
        sViewsWithIds.put(R.id.contentTabLayout, 22);
        sViewsWithIds.put(R.id.tabLayoutLinearLayout, 23);
        sViewsWithIds.put(R.id.sortLayout, 24);
        sViewsWithIds.put(R.id.sortRecyclerView, 25);
        sViewsWithIds.put(R.id.tabViewPager, 26);
        sViewsWithIds.put(R.id.webViewLayout, 27);
        sViewsWithIds.put(R.id.webViewFooter, 28);
        sViewsWithIds.put(R.id.payLayout, 29);
        sViewsWithIds.put(R.id.discountPayLayout, 30);
        sViewsWithIds.put(R.id.afterDiscountTextView, 31);
        sViewsWithIds.put(R.id.discountTextView, 32);
        sViewsWithIds.put(R.id.discountPayTextView, 33);
        sViewsWithIds.put(R.id.payTextView, 34);
    }

    public ActivityPayMixedCommoditydetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length: the root at index 0 plus 34 mapped ids. It must stay larger than
        // the biggest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPayMixedCommoditydetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.youth.banner.Banner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[8]
            , (com.fenbevex.baselibmodule.widget.viewPager.WrapContentHeightViewPager) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.webkit.WebView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            );
        // Clears the root layout's tag before setRootTag stores this binding on root.
        this.showContentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending in hasPendingBindings, and executeBindings
                // sets it back to 0.
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also write under
        // the same monitor.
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
        // Only BR.clickListener is recognised. A non-null value that is not a View.OnClickListener
        // throws ClassCastException at the cast, while null passes through.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener; this class neither sets a dirty flag nor attaches the listener
        // to any view.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because no view properties are set
            // from variables here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor replaces this with 0x2 through invalidateAll once
     * the field initialiser has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
