/*
 * Concrete splash binding that, besides finding the two image views, wires in the included
 * layout_policy_tip as a nested binding and carries each update step over to it. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and on
 * layoutPrivacyPolicy, so the nested binding is invalidated, queried, given an owner and executed
 * together with the parent. The parent has no variables of its own, so its dirty flag is only
 * cleared.
 */
package com.fenbevex.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.assistant.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the bindings array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 places the include inside the root view in slot 0; its binding lands in slot 3
        // and is built from layout_policy_tip.
        sIncludes.setIncludes(0, 
            new String[] {"layout_policy_tip"},
            new int[] {3},
            new int[] {com.fenbevex.assistant.R.layout.layout_policy_tip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashImageView, 1);
        sViewsWithIds.put(R.id.splashLogoImageView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two image views and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds a binding object, not a view, which is why it is cast to
        // LayoutPolicyTipBinding.
        super(bindingComponent, root, 0
            , (com.fenbevex.assistant.databinding.LayoutPolicyTipBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutPrivacyPolicy);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too means one call refreshes the included part along with this
        // binding.
        layoutPrivacyPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A queued rebind in the included layout also counts as pending here.
        if (layoutPrivacyPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so any LiveData it binds follows the splash
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPrivacyPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(layoutPrivacyPolicy);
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
