/*
 * Concrete data binding for the address-edit layout, which has save and delete buttons. It fills
 * nine base-class view fields from the bindings array built by mapBindings. The only bindable
 * variable it accepts is the click listener, and it just stores it. The dirty-flag word, guarded
 * by the instance lock, is set by invalidateAll and cleared by executeBindings, which writes
 * nothing into the views.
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

public class ActivityAddrinfoModifyBindingImpl extends ActivityAddrinfoModifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id'd view to its array slot; slot 0 is the root, saveAddressLayout is slot 8
        // and deleteAddressLayout is slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameEditText, 1);
        sViewsWithIds.put(R.id.phoneEditText, 2);
        sViewsWithIds.put(R.id.chooseAreaLayout, 3);
        sViewsWithIds.put(R.id.areasTextView, 4);
        sViewsWithIds.put(R.id.addressEditText, 5);
        sViewsWithIds.put(R.id.leftTopTextAddressView, 6);
        sViewsWithIds.put(R.id.toggleButton, 7);
        sViewsWithIds.put(R.id.saveAddressLayout, 8);
        sViewsWithIds.put(R.id.deleteAddressLayout, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddrinfoModifyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the root plus nine id'd views; the highest slot used, 9, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddrinfoModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so bindings[5] becomes
        // addressEditText and bindings[9] deleteAddressLayout. A casting mismatch here would throw
        // a ClassCastException at construction. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (ClearEditText) bindings[1]
            , (ClearEditText) bindings[2]
            , (LinearLayout) bindings[8]
            , (AppCompatToggleButton) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared and then set to this binding, so bind() on that view finds
        // this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind.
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
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is accepted; other ids return false.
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
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
