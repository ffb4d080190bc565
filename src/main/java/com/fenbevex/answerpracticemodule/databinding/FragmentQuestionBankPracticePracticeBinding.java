/*
 * Exposes the paperRecyclerView of fragment_question_bank_practice_practice as a final typed
 * field, with static factories that inflate that layout or bind an existing view of it. The short
 * overloads supply DataBindingUtil's default component to the deprecated long forms. Those long
 * forms pass this layout's id to the base class.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for fragment_question_bank_practice_practice: its 1 views with ids, no layout variables.
 */
public abstract class FragmentQuestionBankPracticePracticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView paperRecyclerView;

  /**
   * _localFieldCount is how many observable local fields the base class tracks;
   * FragmentQuestionBankPracticePracticeBindingImpl passes 0.
   */
  protected FragmentQuestionBankPracticePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView paperRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paperRecyclerView = paperRecyclerView;
  }

  @NonNull
  public static FragmentQuestionBankPracticePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBankPracticePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentQuestionBankPracticePracticeBinding>inflateInternal(inflater, R.layout.fragment_question_bank_practice_practice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBankPracticePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBankPracticePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like inflating with a null parent and attachToRoot false, so the root's declared
    // layout parameters are not resolved here.
    return ViewDataBinding.<FragmentQuestionBankPracticePracticeBinding>inflateInternal(inflater, R.layout.fragment_question_bank_practice_practice, null, false, component);
  }

  public static FragmentQuestionBankPracticePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBankPracticePracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating a new one.
    return (FragmentQuestionBankPracticePracticeBinding)bind(component, view, R.layout.fragment_question_bank_practice_practice);
  }
}
