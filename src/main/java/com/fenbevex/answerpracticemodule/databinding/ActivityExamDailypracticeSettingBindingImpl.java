/*
 * Concrete binding for the setting layout. At construction it maps 14 views, 13 by id plus the
 * root in slot 0, and hands them to the parent by index. It tags the root with this binding, then
 * tracks pending rebinds in mDirtyFlags under a lock on this. The click listener is only stored;
 * executeBindings just clears the flags, since no expression reaches a view.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamDailypracticeSettingBindingImpl extends ActivityExamDailypracticeSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-to-slot table for mapBindings; slot 0 is the root, so ids occupy slots 1 through 13.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // For example R.id.dayListRecyclerView is put at 8, and the constructor below casts
    // bindings[8] to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chooseRoleLayout, 1);
    sViewsWithIds.put(R.id.roleRecyclerView, 2);
    sViewsWithIds.put(R.id.confirmRoleTextView, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.settingLayout, 5);
    sViewsWithIds.put(R.id.showRoleTextView, 6);
    sViewsWithIds.put(R.id.changeRoleTextView, 7);
    sViewsWithIds.put(R.id.dayListRecyclerView, 8);
    sViewsWithIds.put(R.id.dailyTotalNumberTextView, 9);
    sViewsWithIds.put(R.id.dailyAccuracyTextView, 10);
    sViewsWithIds.put(R.id.myTeamInfoTextView, 11);
    sViewsWithIds.put(R.id.dailyPracticePlan, 12);
    sViewsWithIds.put(R.id.openDailyPracticeTextView, 13);
  }

  /**
   * All bits set, so the binding counts as pending before invalidateAll first runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityExamDailypracticeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the highest slot (13) plus one for the array mapBindings fills from the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityExamDailypracticeSettingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Every index must match sViewsWithIds; for example refreshLayout reads bindings[4], matching
    // R.id.refreshLayout at 4, and the root contentLayout reads slot 0.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Clears the layout tag on the root; setRootTag then attaches this binding to the root view.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until the scheduled executeBindings
        // clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids other than clickListener; a value of the wrong type under that id
    // fails at the cast.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // Stores only; no dirty bit or rebind request follows.
    this.mClickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire binding pass, after which hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
