/*
 * Declares the exam-analysis layout's binding: one final, non-null handle per id'd view, a
 * bindable click-listener slot, and static factories. Callers either inflate the layout, where
 * each overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_exam_answer_exam_analyst, or bind an already inflated view through
 * ViewDataBinding.bind. Either path yields the concrete binding, whose constructor supplies every
 * view here once, after which the fields never change.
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

public abstract class ActivityExamAnswerExamAnalystBinding extends ViewDataBinding {
    /**
     * The layout's root. Unlike the other handles, the concrete binding takes it from slot 0 of
     * the mapped array rather than from an id lookup.
     */
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final AppCompatTextView allPeriodsTextView;
    @NonNull
    public final LinearLayout bottomActionLayout;
    @NonNull
    public final AppCompatImageView collectImageView;
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final AppCompatTextView collectTextView;
    @NonNull
    public final AppCompatImageView commentImageView;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final AppCompatTextView commentNumberTextView;
    @NonNull
    public final AppCompatTextView commentTextView;
    @NonNull
    public final View lineView;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final AppCompatImageView noteImageView;
    @NonNull
    public final LinearLayout noteLayout;
    @NonNull
    public final AppCompatTextView noteTextView;
    @NonNull
    public final AppCompatTextView numberPeriodsTextView;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final View topLine30View;
    @NonNull
    public final LinearLayout writeCommentLayout;
    @NonNull
    public final AppCompatTextView writeCommentTextView;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters run in alphabetical order of field name, and the subclass must pass views in
     * exactly this order. Many share a type, such as eight AppCompatTextView parameters, so a swap
     * would compile but wire the wrong view.
     */
    protected ActivityExamAnswerExamAnalystBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout allLayout
        , AppCompatTextView allPeriodsTextView
        , LinearLayout bottomActionLayout
        , AppCompatImageView collectImageView
        , LinearLayout collectLayout
        , AppCompatTextView collectTextView
        , AppCompatImageView commentImageView
        , LinearLayout commentLayout
        , AppCompatTextView commentNumberTextView
        , AppCompatTextView commentTextView
        , View lineView
        , RecyclerView listRecyclerView
        , AppCompatImageView noteImageView
        , LinearLayout noteLayout
        , AppCompatTextView noteTextView
        , AppCompatTextView numberPeriodsTextView
        , AppCompatTextView titleTextView
        , LinearLayout topLayout
        , View topLine30View
        , LinearLayout writeCommentLayout
        , AppCompatTextView writeCommentTextView
    ) {
        // Base setup must come first, and then each final field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.allLayout = allLayout;
        this.allPeriodsTextView = allPeriodsTextView;
        this.bottomActionLayout = bottomActionLayout;
        this.collectImageView = collectImageView;
        this.collectLayout = collectLayout;
        this.collectTextView = collectTextView;
        this.commentImageView = commentImageView;
        this.commentLayout = commentLayout;
        this.commentNumberTextView = commentNumberTextView;
        this.commentTextView = commentTextView;
        this.lineView = lineView;
        this.listRecyclerView = listRecyclerView;
        this.noteImageView = noteImageView;
        this.noteLayout = noteLayout;
        this.noteTextView = noteTextView;
        this.numberPeriodsTextView = numberPeriodsTextView;
        this.titleTextView = titleTextView;
        this.topLayout = topLayout;
        this.topLine30View = topLine30View;
        this.writeCommentLayout = writeCommentLayout;
        this.writeCommentTextView = writeCommentTextView;
    }
    /**
     * The concrete binding implements this, and its setVariable routes BR.clickListener here too.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityExamAnswerExamAnalystBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExamAnswerExamAnalystBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking inflate overloads name this layout resource, so a layout rename
        // must change both.
        return ViewDataBinding.<ActivityExamAnswerExamAnalystBinding>inflateInternal(inflater, R.layout.activity_exam_answer_exam_analyst, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExamAnswerExamAnalystBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExamAnswerExamAnalystBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached, and its XML
        // layout params are not applied against a container.
        return ViewDataBinding.<ActivityExamAnswerExamAnalystBinding>inflateInternal(inflater, R.layout.activity_exam_answer_exam_analyst, null, false, component);
    }
    public static ActivityExamAnswerExamAnalystBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExamAnswerExamAnalystBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (ActivityExamAnswerExamAnalystBinding)bind(component, view, R.layout.activity_exam_answer_exam_analyst);
    }
}
