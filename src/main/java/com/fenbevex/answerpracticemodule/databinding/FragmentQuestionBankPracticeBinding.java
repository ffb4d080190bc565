/*
 * Abstract binding for fragment_question_bank_practice that holds a RecyclerView, a
 * SmartRefreshLayout and an AppCompatTextView, and provides static factories. The inflate
 * overloads create the hierarchy under an optional parent or detached from any parent, and the
 * bind overloads wrap an existing root. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_question_bank_practice.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_question_bank_practice: its 3 views with ids, no layout variables.
 */
public abstract class FragmentQuestionBankPracticeBinding extends ViewDataBinding {
  /**
   * Set only in the constructor, from the first view argument.
   */
  @NonNull
  public final RecyclerView paperRecyclerView;

  /**
   * Set once in the constructor, from the second view argument.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set once in the constructor, from the third view argument.
   */
  @NonNull
  public final AppCompatTextView titleValueTextView;

  /**
   * A subclass must pass the three views in this order, which need not match their slot order in
   * the layout; the local field count is forwarded unchanged.
   */
  protected FragmentQuestionBankPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView paperRecyclerView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView titleValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paperRecyclerView = paperRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleValueTextView = titleValueTextView;
  }

  @NonNull
  public static FragmentQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionBankPracticeBinding>inflateInternal(inflater, R.layout.fragment_question_bank_practice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentQuestionBankPracticeBinding>inflateInternal(inflater, R.layout.fragment_question_bank_practice, null, false, component);
  }

  public static FragmentQuestionBankPracticeBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBankPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_question_bank_practice.
    return (FragmentQuestionBankPracticeBinding)bind(component, view, R.layout.fragment_question_bank_practice);
  }
}
