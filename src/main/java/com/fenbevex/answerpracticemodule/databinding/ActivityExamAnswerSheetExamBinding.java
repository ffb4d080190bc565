/*
 * Declares the nine views exposed for the activity_exam_answer_sheet_exam layout: the root, a
 * header row with a title and a countdown, a list and a submit row. It also declares a click
 * listener that subclasses set and this class reads back. Each static inflate or bind overload
 * without a component argument calls its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding with
 * R.layout.activity_exam_answer_sheet_exam and cast the result to this type.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamAnswerSheetExamBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aboveListLayout;
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final AppCompatImageView countDownImageView;
    @NonNull
    public final LinearLayout countDownLayout;
    @NonNull
    public final AppCompatTextView countDownTextView;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final LinearLayout submitAnswerLayout;
    @NonNull
    public final AppCompatTextView submitTextView;
    @NonNull
    public final AppCompatTextView titleValueTextView;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters arrive in a fixed order that subclasses must match when passing their located
     * views. Each one is stored once in a final field, so the views cannot be swapped later.
     */
    protected ActivityExamAnswerSheetExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout aboveListLayout, LinearLayout allLayout,
                                                 AppCompatImageView countDownImageView, LinearLayout countDownLayout,
                                                 AppCompatTextView countDownTextView, RecyclerView listRecyclerView,
                                                 LinearLayout submitAnswerLayout, AppCompatTextView submitTextView,
                                                 AppCompatTextView titleValueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboveListLayout = aboveListLayout;
        this.allLayout = allLayout;
        this.countDownImageView = countDownImageView;
        this.countDownLayout = countDownLayout;
        this.countDownTextView = countDownTextView;
        this.listRecyclerView = listRecyclerView;
        this.submitAnswerLayout = submitAnswerLayout;
        this.submitTextView = submitTextView;
        this.titleValueTextView = titleValueTextView;
    }

    /**
     * Implementations decide whether setting the listener also triggers a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityExamAnswerSheetExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamAnswerSheetExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityExamAnswerSheetExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_answer_sheet_exam, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityExamAnswerSheetExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamAnswerSheetExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityExamAnswerSheetExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_answer_sheet_exam, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityExamAnswerSheetExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExamAnswerSheetExamBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityExamAnswerSheetExamBinding) bind(_bindingComponent, view, R.layout.activity_exam_answer_sheet_exam);
    }
}
