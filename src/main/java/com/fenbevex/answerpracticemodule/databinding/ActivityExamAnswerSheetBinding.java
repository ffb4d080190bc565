/*
 * Declares the views and the click listener exposed for the activity_exam_answer_sheet layout,
 * along with the static factories that produce a binding for it. Each inflate or bind overload
 * without a component argument calls its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call into ViewDataBinding with
 * R.layout.activity_exam_answer_sheet and cast the result to this type. Subclasses must implement
 * setClickListener, which is the only way this field gets written.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamAnswerSheetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final AppCompatTextView titleValueTextView;
    @NonNull
    public final LinearLayout topLayout;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Keeps the views that the subclass has already located in final fields, and passes
     * _localFieldCount through to ViewDataBinding unchanged.
     */
    protected ActivityExamAnswerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout allLayout, RecyclerView listRecyclerView,
                                             AppCompatTextView titleValueTextView, LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.listRecyclerView = listRecyclerView;
        this.titleValueTextView = titleValueTextView;
        this.topLayout = topLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityExamAnswerSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_answer_sheet, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityExamAnswerSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_answer_sheet, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityExamAnswerSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamAnswerSheetBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityExamAnswerSheetBinding) bind(_bindingComponent, view, R.layout.activity_exam_answer_sheet);
    }
}
