/*
 * Concrete data binding for the address-add layout. It fills the base class's view fields from the
 * array that mapBindings builds and keeps a dirty-flag word guarded by the instance lock. It
 * accepts one variable, the click listener. The listener is only stored: executeBindings writes
 * nothing into the views and just clears the flags.
 */
package com.fenbevex.accountsmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.BR;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

public class ActivityAddrinfoAddBindingImpl extends ActivityAddrinfoAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id'd view to its slot in the bindings array; slot 0 holds the root, so for
        // example nameEditText lands in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameEditText, 1);
        sViewsWithIds.put(R.id.phoneEditText, 2);
        sViewsWithIds.put(R.id.chooseAreaLayout, 3);
        sViewsWithIds.put(R.id.areasTextView, 4);
        sViewsWithIds.put(R.id.addressEditText, 5);
        sViewsWithIds.put(R.id.leftTopTextAddressView, 6);
        sViewsWithIds.put(R.id.toggleButton, 7);
        sViewsWithIds.put(R.id.addAddressLayout, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddrinfoAddBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: the root plus the eight id'd views. Adding a view means growing
        // this count and the map together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddrinfoAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order, so
        // bindings[8] becomes addAddressLayout and bindings[1] nameEditText. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ClearEditText) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (ClearEditText) bindings[1]
            , (ClearEditText) bindings[2]
            , (AppCompatToggleButton) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then tagging the root with this binding lets bind() on the
        // same view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this narrows the flags to 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class ever sets; executeBindings clears it.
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
        // Unknown variable ids return false so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
