package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

/**
 * Binding for R.layout.activity_apply_sales_refund. It exposes the scroll content, the count and
 * submit text views, the phone and reason inputs, the picture list and the submit layout as
 * non-null fields, with a bindable click listener.
 */
public abstract class ActivityApplySalesRefundBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView contentLayout;
    @NonNull
    public final AppCompatTextView countTextView;
    @NonNull
    public final ClearEditText phoneEditText;
    @NonNull
    public final RecyclerView picRecyclerView;
    @NonNull
    public final ClearEditText reasonEditText;
    @NonNull
    public final LinearLayout submitLayout;
    @NonNull
    public final AppCompatTextView submitTextView;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * A subclass must pass the views in exactly this order; the two ClearEditText and the two
     * AppCompatTextView parameters can be swapped without a compile error.
     */
    protected ActivityApplySalesRefundBinding(Object _bindingComponent, View _root,
            int _localFieldCount, NestedScrollView contentLayout,
            AppCompatTextView countTextView, ClearEditText phoneEditText,
            RecyclerView picRecyclerView, ClearEditText reasonEditText, LinearLayout submitLayout,
            AppCompatTextView submitTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.countTextView = countTextView;
        this.phoneEditText = phoneEditText;
        this.picRecyclerView = picRecyclerView;
        this.reasonEditText = reasonEditText;
        this.submitLayout = submitLayout;
        this.submitTextView = submitTextView;
    }

    /**
     * Implemented by a subclass; the shown base only declares it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityApplySalesRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityApplySalesRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_apply_sales_refund and casts the result to this binding.
        return ViewDataBinding.<ActivityApplySalesRefundBinding>inflateInternal(inflater, R.layout.activity_apply_sales_refund, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplySalesRefundBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityApplySalesRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root.
        return ViewDataBinding.<ActivityApplySalesRefundBinding>inflateInternal(inflater, R.layout.activity_apply_sales_refund, null, false, component);
    }

    @NonNull
    public static ActivityApplySalesRefundBinding bind(@NonNull View view) {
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
    public static ActivityApplySalesRefundBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of activity_apply_sales_refund.
        return (ActivityApplySalesRefundBinding)bind(component, view, R.layout.activity_apply_sales_refund);
    }
}
