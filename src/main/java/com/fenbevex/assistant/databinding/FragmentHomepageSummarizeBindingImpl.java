/*
 * Fills the fields of the summarize binding from an inflated view tree. A static table maps each
 * view id to an array slot. mapBindings walks the root once to fill a 23-slot array, and the
 * private constructor casts each slot and passes it to the parent in that parent's parameter
 * order. No variables or expressions are bound, so the dirty flag only records whether the first
 * pass has run, and each pass clears it.
 */
package com.fenbevex.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.assistant.R;

public class FragmentHomepageSummarizeBindingImpl extends FragmentHomepageSummarizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 holds the root, which the constructor passes on as
        // contentLayout. For example, R.id.advertisingTopBanner gets 8, which is why bindings[8]
        // is the first view handed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.topViewLayout, 2);
        sViewsWithIds.put(R.id.topHeightView, 3);
        sViewsWithIds.put(R.id.noticeBanner, 4);
        sViewsWithIds.put(R.id.redeemCodeLayout, 5);
        sViewsWithIds.put(R.id.serviceLayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.advertisingTopBanner, 8);
        sViewsWithIds.put(R.id.questionBankToolsLayout, 9);
        sViewsWithIds.put(R.id.questionBankLayoutInner, 10);
        sViewsWithIds.put(R.id.questionBankInnerRecyclerView, 11);
        sViewsWithIds.put(R.id.toolsLayoutInner, 12);
        sViewsWithIds.put(R.id.toolsInnerRecyclerView, 13);
        sViewsWithIds.put(R.id.salePackageRecyclerView, 14);
        sViewsWithIds.put(R.id.floatButtonLayout, 15);
        sViewsWithIds.put(R.id.groupLayout, 16);
        sViewsWithIds.put(R.id.groupContentLayout, 17);
        sViewsWithIds.put(R.id.groupAllImageView, 18);
        sViewsWithIds.put(R.id.groupNameLayout, 19);
        sViewsWithIds.put(R.id.groupName, 20);
        sViewsWithIds.put(R.id.rightArrowsImageView, 21);
        sViewsWithIds.put(R.id.leftArrowsImageView, 22);
    }

    public FragmentHomepageSummarizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at 0 plus the 22 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageSummarizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order, so slot 0 appears
        // second. A wrong index still compiles when the types agree, as among the three
        // RecyclerViews, and then wires the wrong view.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (com.fenbevex.assistant.widget.FloatButtonLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView) bindings[7]
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (com.fenbevex.baselibmodule.widget.swiperefreshlayout.NurseSwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // contentLayout is the root view, so this drops the root's inflation tag before setRootTag
        // stores this binding on the same view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x1, leaving one
        // pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the lock shared with invalidateAll and hasPendingBindings, so a check never sees a
        // half-written long flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
