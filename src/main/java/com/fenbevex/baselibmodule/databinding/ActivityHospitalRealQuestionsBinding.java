/*
 * Gives typed access to the hospital real-questions list screen: a data recycler, a province row
 * with its text view, and a refresh layout, plus a click-listener variable. setClickListener is
 * left to the implementation, and getClickListener returns whatever that stored, which is null
 * until then. inflate builds the views from activity_hospital_real_questions, and bind wraps a
 * tree already inflated from it. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.fenbevex.baselibmodule.databinding;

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

import com.fenbevex.baselibmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHospitalRealQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final AppCompatTextView provinceTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view reference is final and set once here.
   */
  protected ActivityHospitalRealQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataRecyclerView, LinearLayout provinceLayout,
      AppCompatTextView provinceTextView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.provinceLayout = provinceLayout;
    this.provinceTextView = provinceTextView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so the implementation decides whether storing a listener also schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityHospitalRealQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHospitalRealQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the views.
    return ViewDataBinding.<ActivityHospitalRealQuestionsBinding>inflateInternal(inflater, R.layout.activity_hospital_real_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHospitalRealQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHospitalRealQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHospitalRealQuestionsBinding>inflateInternal(inflater, R.layout.activity_hospital_real_questions, null, false, component);
  }

  public static ActivityHospitalRealQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHospitalRealQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_hospital_real_questions.
    return (ActivityHospitalRealQuestionsBinding)bind(component, view, R.layout.activity_hospital_real_questions);
  }
}
