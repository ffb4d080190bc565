package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

/**
 * Binding for R.layout.activity_addrinfo_modify. It has the same form fields as the add screen but
 * separate save and delete layouts instead of one add layout. The view fields are non-null and the
 * click listener is the only bindable variable.
 */
public abstract class ActivityAddrinfoModifyBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText addressEditText;
    @NonNull
    public final AppCompatTextView areasTextView;
    @NonNull
    public final LinearLayout chooseAreaLayout;
    @NonNull
    public final LinearLayout deleteAddressLayout;
    @NonNull
    public final AppCompatTextView leftTopTextAddressView;
    @NonNull
    public final ClearEditText nameEditText;
    @NonNull
    public final ClearEditText phoneEditText;
    @NonNull
    public final LinearLayout saveAddressLayout;
    @NonNull
    public final AppCompatToggleButton toggleButton;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The order must stay aligned with the subclass casts (5, 4, 3, 9, 6, 1, 2, 8, 7). The several
     * LinearLayout and ClearEditText parameters could be swapped silently.
     */
    protected ActivityAddrinfoModifyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ClearEditText addressEditText, AppCompatTextView areasTextView,
            LinearLayout chooseAreaLayout, LinearLayout deleteAddressLayout,
            AppCompatTextView leftTopTextAddressView, ClearEditText nameEditText,
            ClearEditText phoneEditText, LinearLayout saveAddressLayout,
            AppCompatToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.areasTextView = areasTextView;
        this.chooseAreaLayout = chooseAreaLayout;
        this.deleteAddressLayout = deleteAddressLayout;
        this.leftTopTextAddressView = leftTopTextAddressView;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.saveAddressLayout = saveAddressLayout;
        this.toggleButton = toggleButton;
    }

    /**
     * The subclass stores the listener without rebinding; no expression in this binding uses it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityAddrinfoModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path into the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Data Binding library classes
     * if they are not used.
     *
     * @deprecated Use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityAddrinfoModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation is tied to activity_addrinfo_modify; the result is cast to this type.
        return ViewDataBinding.<ActivityAddrinfoModifyBinding>inflateInternal(inflater, R.layout.activity_addrinfo_modify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddrinfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Data Binding library classes
     * if they are not used.
     *
     * @deprecated Use
     * {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityAddrinfoModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is returned detached because no parent is given.
        return ViewDataBinding.<ActivityAddrinfoModifyBinding>inflateInternal(inflater, R.layout.activity_addrinfo_modify, null, false, component);
    }

    @NonNull
    public static ActivityAddrinfoModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Data Binding library classes
     * if they are not used.
     *
     * @deprecated Use
     * {@link #bind(View)}
     */
    @Deprecated
    public static ActivityAddrinfoModifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_addrinfo_modify.
        return (ActivityAddrinfoModifyBinding)bind(component, view, R.layout.activity_addrinfo_modify);
    }
}
