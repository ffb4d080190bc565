/*
 * Declares typed references to the views of the fragment_mine layout and the static ways to obtain
 * a binding for it. The inflate overloads all reach inflateInternal with R.layout.fragment_mine,
 * either attaching to a parent or not. The bind overloads wrap a view tree inflated elsewhere.
 * Each field is final and is assigned exactly once in the protected constructor, which a subclass
 * calls after finding every view. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.assistant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout complaintLayout;

  @NonNull
  public final AppCompatImageView editDotImageView;

  @NonNull
  public final AppCompatImageView editImageView;

  @NonNull
  public final LinearLayout editPersonalInfoLayout;

  @NonNull
  public final AppCompatTextView editTextView;

  @NonNull
  public final RecyclerView functionRecyclerView;

  @NonNull
  public final ShapeableImageView headImageView;

  @NonNull
  public final LinearLayout licencesLayout;

  @NonNull
  public final AppCompatTextView nickNameTextView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final AppCompatTextView phoneTextView;

  /**
   * A SmartRefreshLayout, so refresh listeners are set through that library's API rather than
   * through SwipeRefreshLayout's.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout teamJoinedLayout;

  @NonNull
  public final LinearLayout teamNeedInviteLayout;

  @NonNull
  public final AppCompatTextView teamNeedInviteTextView;

  @NonNull
  public final AppCompatTextView teamNumberTextView;

  @NonNull
  public final AppCompatTextView teamRankTextView;

  @NonNull
  public final LinearLayout testHighMistakesLayout;

  @NonNull
  public final LinearLayout testHospitalExamLayout;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final LinearLayout testPageLayout;

  @NonNull
  public final AppCompatTextView todayNumberTextView;

  @NonNull
  public final RecyclerView toolsRecyclerView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topHeightView;

  @NonNull
  public final AppCompatTextView totalDayTextView;

  @NonNull
  public final AppCompatTextView totalNumberTextView;

  /**
   * Parameters after _localFieldCount follow the field names alphabetically, for example
   * testHighMistakesLayout before testHospitalExamLayout. Callers must keep this order because
   * many share a type, such as the LinearLayouts and AppCompatTextViews. A swapped argument
   * compiles but wires the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUsLayout, LinearLayout complaintLayout,
      AppCompatImageView editDotImageView, AppCompatImageView editImageView,
      LinearLayout editPersonalInfoLayout, AppCompatTextView editTextView,
      RecyclerView functionRecyclerView, ShapeableImageView headImageView,
      LinearLayout licencesLayout, AppCompatTextView nickNameTextView, LinearLayout orderLayout,
      AppCompatTextView phoneTextView, SmartRefreshLayout refreshLayout,
      LinearLayout serviceLayout, LinearLayout settingLayout, LinearLayout teamJoinedLayout,
      LinearLayout teamNeedInviteLayout, AppCompatTextView teamNeedInviteTextView,
      AppCompatTextView teamNumberTextView, AppCompatTextView teamRankTextView,
      LinearLayout testHighMistakesLayout, LinearLayout testHospitalExamLayout,
      LinearLayout testLayout, LinearLayout testPageLayout, AppCompatTextView todayNumberTextView,
      RecyclerView toolsRecyclerView, View topHeightView, AppCompatTextView totalDayTextView,
      AppCompatTextView totalNumberTextView) {
    // The base constructor records the component, root and observable-field count before any field
    // here is assigned, so the fields are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsLayout = aboutUsLayout;
    this.complaintLayout = complaintLayout;
    this.editDotImageView = editDotImageView;
    this.editImageView = editImageView;
    this.editPersonalInfoLayout = editPersonalInfoLayout;
    this.editTextView = editTextView;
    this.functionRecyclerView = functionRecyclerView;
    this.headImageView = headImageView;
    this.licencesLayout = licencesLayout;
    this.nickNameTextView = nickNameTextView;
    this.orderLayout = orderLayout;
    this.phoneTextView = phoneTextView;
    this.refreshLayout = refreshLayout;
    this.serviceLayout = serviceLayout;
    this.settingLayout = settingLayout;
    this.teamJoinedLayout = teamJoinedLayout;
    this.teamNeedInviteLayout = teamNeedInviteLayout;
    this.teamNeedInviteTextView = teamNeedInviteTextView;
    this.teamNumberTextView = teamNumberTextView;
    this.teamRankTextView = teamRankTextView;
    this.testHighMistakesLayout = testHighMistakesLayout;
    this.testHospitalExamLayout = testHospitalExamLayout;
    this.testLayout = testLayout;
    this.testPageLayout = testPageLayout;
    this.todayNumberTextView = todayNumberTextView;
    this.toolsRecyclerView = toolsRecyclerView;
    this.topHeightView = topHeightView;
    this.totalDayTextView = totalDayTextView;
    this.totalNumberTextView = totalNumberTextView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Does not inflate; view must already hold the fragment_mine tree, whose views the binding
   * reuses.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, hence the downcast to this class.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
