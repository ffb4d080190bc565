/*
 * Declares the two views exposed for the activity_exam_catalogue layout, a RecyclerView and the
 * root LinearLayout, plus a click listener that subclasses store. The static inflate and bind
 * overloads without a component argument call their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding with
 * R.layout.activity_exam_catalogue and cast the result to this type.
 */
package com.fenbevex.answerpracticemodule.databinding;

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

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamCatalogueBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView catalogueRecyclerView;
    @NonNull
    public final LinearLayout rootLinearLayout;
    /**
     * Set only through the abstract setClickListener and returned as-is by getClickListener, which
     * may return null.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores the two views that the subclass located; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityExamCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView catalogueRecyclerView, LinearLayout rootLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogueRecyclerView = catalogueRecyclerView;
        this.rootLinearLayout = rootLinearLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityExamCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityExamCatalogueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_catalogue, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityExamCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityExamCatalogueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_catalogue, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityExamCatalogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamCatalogueBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityExamCatalogueBinding) bind(_bindingComponent, view, R.layout.activity_exam_catalogue);
    }
}
