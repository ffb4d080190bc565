/*
 * Concrete binding for the subscribe-city layout. mapBindings fills a nine-slot array, with slot 0
 * as the root and slots 1 to 8 holding the ids in sViewsWithIds. The private constructor casts
 * every slot, root included, into the parent's public fields. Construction ends with
 * invalidateAll, which leaves one dirty bit until executeBindings clears the flags without
 * touching any view, so the click listener is only stored.
 */
package com.fenbevex.employmentmodule.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.employmentmodule.BR;
import com.fenbevex.employmentmodule.R;

public class ActivitySubscribeCityBindingImpl extends ActivitySubscribeCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not registered here because mapBindings reserves it for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvChoseCities, 1);
        sViewsWithIds.put(R.id.affirmTextView, 2);
        sViewsWithIds.put(R.id.rvChoseCities, 3);
        sViewsWithIds.put(R.id.rvProvince, 4);
        sViewsWithIds.put(R.id.drawerLayout, 5);
        sViewsWithIds.put(R.id.cityLayout, 6);
        sViewsWithIds.put(R.id.rvCity, 7);
        sViewsWithIds.put(R.id.hintLayout, 8);
    }

    public ActivitySubscribeCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the eight registered ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"UnsafeOptInUsageError", "RestrictedApi"})
    private ActivitySubscribeCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerLayout receives bindings[0], the root. rvProvince was registered at 4, so
        // bindings[4] is cast to IndexableLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fenbevex.baselibmodule.widget.indexablerv.IndexableLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root's tag is cleared through the inherited containerLayout field, because this
        // class keeps no separate private reference to the root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial flags to one bit. hasPendingBindings stays true
                // until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.clickListener. A value of another type for that id throws
        // ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the parent was given zero observable fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flags and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
