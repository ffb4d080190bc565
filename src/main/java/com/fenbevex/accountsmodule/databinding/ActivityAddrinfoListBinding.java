package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_addrinfo_list, exposing the refresh layout, its list and the
 * add-address layout as non-null fields, plus a bindable click listener.
 */
public abstract class ActivityAddrinfoListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAddressLayout;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The parameter order is fixed by the subclass cast order: slots 3, 2, 1.
     */
    protected ActivityAddrinfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addAddressLayout, RecyclerView listRecyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressLayout = addAddressLayout;
        this.listRecyclerView = listRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation only stores the value and triggers no view update.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityAddrinfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated overload, which does the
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
    public static ActivityAddrinfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_addrinfo_list and casts the result to this binding type.
        return ViewDataBinding.<ActivityAddrinfoListBinding>inflateInternal(inflater, R.layout.activity_addrinfo_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddrinfoListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityAddrinfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached root: with no parent, attaching is impossible, so attachToRoot is forced false.
        return ViewDataBinding.<ActivityAddrinfoListBinding>inflateInternal(inflater, R.layout.activity_addrinfo_list, null, false, component);
    }

    @NonNull
    public static ActivityAddrinfoListBinding bind(@NonNull View view) {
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
    public static ActivityAddrinfoListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the inflated root of activity_addrinfo_list.
        return (ActivityAddrinfoListBinding)bind(component, view, R.layout.activity_addrinfo_list);
    }
}
