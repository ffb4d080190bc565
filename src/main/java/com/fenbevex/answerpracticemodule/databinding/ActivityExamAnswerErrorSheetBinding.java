/*
 * Declares the typed view handles and the click-listener variable for the error-sheet layout, plus
 * static factories for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_exam_answer_error_sheet, and every bind overload ends in ViewDataBinding.bind.
 * Either way, the concrete binding's constructor supplies the two views, and the fields never
 * change afterwards.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamAnswerErrorSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final AppCompatTextView pageTitleTextView;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityExamAnswerErrorSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listRecyclerView
        , AppCompatTextView pageTitleTextView
    ) {
        // Base setup must run before the final fields are assigned. The local field count tells
        // the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecyclerView = listRecyclerView;
        this.pageTitleTextView = pageTitleTextView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityExamAnswerErrorSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExamAnswerErrorSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking inflate overloads name this same layout resource, so a layout
        // rename must change both.
        return ViewDataBinding.<ActivityExamAnswerErrorSheetBinding>inflateInternal(inflater, R.layout.activity_exam_answer_error_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExamAnswerErrorSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExamAnswerErrorSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached, and its XML
        // layout params are not resolved against a container.
        return ViewDataBinding.<ActivityExamAnswerErrorSheetBinding>inflateInternal(inflater, R.layout.activity_exam_answer_error_sheet, null, false, component);
    }
    public static ActivityExamAnswerErrorSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExamAnswerErrorSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (ActivityExamAnswerErrorSheetBinding)bind(component, view, R.layout.activity_exam_answer_error_sheet);
    }
}
