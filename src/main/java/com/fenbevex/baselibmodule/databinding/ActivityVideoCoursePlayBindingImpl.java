/*
 * Supplies the concrete binding for activity_video_course_play, a layout that embeds two other
 * layouts, video_layout_nowifi and video_layout_play_over_vertical. Construction maps the tree
 * into 26 slots. The views with ids fill slots 1 to 18 and 21 to 23, the root sits at 0, and the
 * two child bindings sit at 24 and 25. The included bindings are registered as children of this
 * one. From then on, invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * act on this binding and on both children, so the three stay in step. The only variable is
 * clickListener; it is stored but no expression is bound.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.baselibmodule.BR;
import com.fenbevex.baselibmodule.R;

/**
 * Concrete binding for R.layout.activity_video_course_play; it holds the click listener variable and binds no expressions.
 */
public class ActivityVideoCoursePlayBindingImpl extends ActivityVideoCoursePlayBinding {

    /**
     * The 26 passed here must match the slot count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two included layouts sit directly under the root (index 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // This registers includes under slot 0, the root. The names, the slots 24 and 25, and the
        // layout ids are parallel arrays with one entry per include.
        sIncludes.setIncludes(0,
            new String[] {"video_layout_nowifi", "video_layout_play_over_vertical"},
            new int[] {24, 25},
            new int[] {com.fenbevex.baselibmodule.R.layout.video_layout_nowifi, com.fenbevex.baselibmodule.R.layout.video_layout_play_over_vertical});
        // Id-to-slot map; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot its view takes in the bindings array.
        sViewsWithIds.put(R.id.afterDiscountTextView, 1);
        sViewsWithIds.put(R.id.boughtTextView, 2);
        sViewsWithIds.put(R.id.catalogueTextLayout, 3);
        sViewsWithIds.put(R.id.chapterSectionTextView, 4);
        sViewsWithIds.put(R.id.dataRecyclerView, 5);
        sViewsWithIds.put(R.id.discountPayLayout, 6);
        sViewsWithIds.put(R.id.discountPayTextView, 7);
        sViewsWithIds.put(R.id.discountTextView, 8);
        sViewsWithIds.put(R.id.downContentLayout, 9);
        sViewsWithIds.put(R.id.experienceTextView, 10);
        sViewsWithIds.put(R.id.nameTextView, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.oriPriceLayout, 13);
        sViewsWithIds.put(R.id.oriPriceTextView, 14);
        sViewsWithIds.put(R.id.payLayout, 15);
        sViewsWithIds.put(R.id.payTextView, 16);
        sViewsWithIds.put(R.id.priceTextView, 17);
        sViewsWithIds.put(R.id.saleNumberTextView, 18);
        sViewsWithIds.put(R.id.verticalTitleLayout, 21);
        sViewsWithIds.put(R.id.videoContainerLayout, 22);
        sViewsWithIds.put(R.id.videoPlayer, 23);
    }

    public ActivityVideoCoursePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots cover the root, the views with ids and the two included bindings; slots 24
        // and 25 receive binding objects, not views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCoursePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slots 24, 25 and 0 are
        // interleaved among the view slots, so an edit to either list must be mirrored in the
        // other.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.fenbevex.baselibmodule.databinding.VideoLayoutNowifiBinding) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.fenbevex.baselibmodule.databinding.VideoLayoutPlayOverVerticalBinding) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (com.aliyun.alivcplayertools.widget.AliyunVodPlayerView) bindings[23]
            );
        // showContentLayout is slot 0, the root; its tag is cleared so that setRootTag can store
        // this binding on it.
        this.showContentLayout.setTag(null);
        // Registering the included bindings as contained makes a rebind request from either child
        // go through this binding.
        setContainedBinding(this.noWifiLayout);
        setContainedBinding(this.overPlayLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; executeBindings clears every bit.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated as well, so a single call marks the whole tree, both
        // includes included, for a rebind.
        noWifiLayout.invalidateAll();
        overPlayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released, and any one of the three that is
        // dirty makes the whole binding pending.
        if (noWifiLayout.hasPendingBindings()) {
            return true;
        }
        if (overPlayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id leaves variableSet false, which tells
        // the caller the variable does not belong to this layout.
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
        // mClickListener is not declared here, so it is inherited from the parent binding class.
        this.mClickListener = ClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that both included bindings observe the same lifecycle as this
        // binding.
        noWifiLayout.setLifecycleOwner(lifecycleOwner);
        overPlayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings immediately, after this binding's
        // own flags have been cleared.
        executeBindingsOn(noWifiLayout);
        executeBindingsOn(overPlayLayout);
    }
    /**
     * Every bit is set at creation, so hasPendingBindings stays true until executeBindings runs
     * for the first time.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
