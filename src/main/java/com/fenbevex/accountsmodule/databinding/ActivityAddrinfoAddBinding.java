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
 * Binding for R.layout.activity_addrinfo_add. It exposes the eight views that have ids as non-null
 * fields and holds one bindable variable, the click listener. The concrete subclass supplies the
 * views in a fixed argument order.
 */
public abstract class ActivityAddrinfoAddBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAddressLayout;
    @NonNull
    public final ClearEditText addressEditText;
    @NonNull
    public final AppCompatTextView areasTextView;
    @NonNull
    public final LinearLayout chooseAreaLayout;
    @NonNull
    public final AppCompatTextView leftTopTextAddressView;
    @NonNull
    public final ClearEditText nameEditText;
    @NonNull
    public final ClearEditText phoneEditText;
    @NonNull
    public final AppCompatToggleButton toggleButton;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The argument order must match the index casts in the subclass constructor. Swapping two
     * views of the same type would compile but bind the wrong view.
     */
    protected ActivityAddrinfoAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addAddressLayout, ClearEditText addressEditText,
            AppCompatTextView areasTextView, LinearLayout chooseAreaLayout,
            AppCompatTextView leftTopTextAddressView, ClearEditText nameEditText,
            ClearEditText phoneEditText, AppCompatToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressLayout = addAddressLayout;
        this.addressEditText = addressEditText;
        this.areasTextView = areasTextView;
        this.chooseAreaLayout = chooseAreaLayout;
        this.leftTopTextAddressView = leftTopTextAddressView;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.toggleButton = toggleButton;
    }

    /**
     * The subclass only stores the listener; this binding has no layout expressions that read it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityAddrinfoAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the deprecated Object overload below does the actual
        // inflation.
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
    public static ActivityAddrinfoAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates a binding for this layout only; the result is cast to this type.
        return ViewDataBinding.<ActivityAddrinfoAddBinding>inflateInternal(inflater, R.layout.activity_addrinfo_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddrinfoAddBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityAddrinfoAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view that the caller must
        // add or set as content.
        return ViewDataBinding.<ActivityAddrinfoAddBinding>inflateInternal(inflater, R.layout.activity_addrinfo_add, null, false, component);
    }

    @NonNull
    public static ActivityAddrinfoAddBinding bind(@NonNull View view) {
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
    public static ActivityAddrinfoAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_addrinfo_add, or the cast or the bind itself
        // fails.
        return (ActivityAddrinfoAddBinding)bind(component, view, R.layout.activity_addrinfo_add);
    }
}
