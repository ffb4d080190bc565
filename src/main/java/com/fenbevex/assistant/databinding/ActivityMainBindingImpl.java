/*
 * Concrete binding for activity_main whose root is a FrameLayout kept in mboundView0 at slot 0,
 * with the nine id-bearing views at slots 1 to 9 found by mapBindings through the static table.
 * The private constructor casts each slot to its field type and passes it up, then clears the root
 * tag, records the binding on the root and invalidates once. With no variables, a rebind only
 * clears the single dirty flag.
 */
package com.fenbevex.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.assistant.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts, so sIncludes stays null; slot numbers here must match the indexes
        // read in the constructor and stay under 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentViewPager, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.slidingTabLayout, 3);
        sViewsWithIds.put(R.id.videoRecordShadowLayout, 4);
        sViewsWithIds.put(R.id.coverImageView, 5);
        sViewsWithIds.put(R.id.courseTextView, 6);
        sViewsWithIds.put(R.id.sectionTextView, 7);
        sViewsWithIds.put(R.id.showCatalogueImageView, 8);
        sViewsWithIds.put(R.id.hideVideoRecordLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot decides the view, e.g. contentViewPager is slot 1 and goes in as the second
        // argument, right after contentLayout from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.fenbevex.assistant.widget.PagerCommonTabLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[4]
            );
        // Slot 0 holds the root, so this cast depends on the layout's top element being a
        // FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag and queues a rebind; because the constructor calls this, every
                // new binding starts with a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id counts as set because the layout has no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable is registered and this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the same lock invalidateAll uses, so the two cannot
        // interleave; no view update follows.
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
