/*
 * Concrete binding for activity_mine_logout. During construction it maps the root and four named
 * views into a five-slot array. It passes the named views to the parent and keeps the untagged
 * root in a private field. Rebind state is one dirty-flag word: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, with no view updates because no
 * property reads a variable.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.BR;
import com.fenbevex.accountsmodule.R;

public class ActivityMineLogoutBindingImpl extends ActivityMineLogoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the named views take 1 through 4: phone 1, auth code 2,
        // check code 3, affirm button 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneTextView, 1);
        sViewsWithIds.put(R.id.authCodeEditText, 2);
        sViewsWithIds.put(R.id.checkCodeView, 3);
        sViewsWithIds.put(R.id.affirmButton, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMineLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: four registered ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMineLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Arguments follow the parent
        // constructor's order, so affirmButton reads slot 4 first and phoneTextView slot 1 last;
        // each cast type must match the view at that slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.fenbevex.baselibmodule.widget.inputbox.ClearEditText) bindings[2]
            , (com.fenbevex.baselibmodule.widget.checkcode.CheckCodeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root LinearLayout has no public field, so it is kept here, and its tag is cleared
        // after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // The initializer for mDirtyFlags has run by this point; this replaces its all-ones value
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is guarded by the same lock as the writes, and any nonzero value reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.clickListener; other ids return false without effect. A wrong
        // type throws ClassCastException, and null is stored as is.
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
        // Only the field is updated: no dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
