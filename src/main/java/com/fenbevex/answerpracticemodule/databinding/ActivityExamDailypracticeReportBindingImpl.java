/*
 * Concrete binding for the daily-practice report layout. At construction it looks up 35 views
 * once: 34 found by id plus the root in slot 0. It passes them to the abstract parent by array
 * index, then tags the root with this binding. Pending-rebind state lives in mDirtyFlags, guarded
 * by a lock on this. invalidateAll sets the field and requestRebind schedules executeBindings,
 * which clears it. The click listener is stored through setVariable or setClickListener, but no
 * binding step reads it, so executeBindings applies nothing to any view.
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

public class ActivityExamDailypracticeReportBindingImpl extends ActivityExamDailypracticeReportBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids use slots 1 through 34.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // For example R.id.recyclerView is put at 34, so bindings[34] is cast to RecyclerView below.
    // The 34 ids plus the root slot give the 35 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.topLayout, 2);
    sViewsWithIds.put(R.id.wordsTextView, 3);
    sViewsWithIds.put(R.id.calendarLayout, 4);
    sViewsWithIds.put(R.id.calendarImageView, 5);
    sViewsWithIds.put(R.id.calendarTextView, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.rightRateTextUpView, 8);
    sViewsWithIds.put(R.id.rightRateTextView, 9);
    sViewsWithIds.put(R.id.rightNumberFrontTextView, 10);
    sViewsWithIds.put(R.id.rightNumberTextView, 11);
    sViewsWithIds.put(R.id.totalNumberMiddleTextView, 12);
    sViewsWithIds.put(R.id.totalNumberTextView, 13);
    sViewsWithIds.put(R.id.useTimeFrontTextView, 14);
    sViewsWithIds.put(R.id.useTimeTextView, 15);
    sViewsWithIds.put(R.id.analystDailyPracticeTextView, 16);
    sViewsWithIds.put(R.id.dailyPracticeAddTextView, 17);
    sViewsWithIds.put(R.id.adviseTextViewLayout, 18);
    sViewsWithIds.put(R.id.adviseTextView, 19);
    sViewsWithIds.put(R.id.rankingLayout, 20);
    sViewsWithIds.put(R.id.rankingTextView, 21);
    sViewsWithIds.put(R.id.inviteTeamLayout, 22);
    sViewsWithIds.put(R.id.inviteTeamPreTextView, 23);
    sViewsWithIds.put(R.id.inviteTeamTextView, 24);
    sViewsWithIds.put(R.id.rankingFirstLayout, 25);
    sViewsWithIds.put(R.id.rankingFirstImageView, 26);
    sViewsWithIds.put(R.id.userHeadImageView, 27);
    sViewsWithIds.put(R.id.userNameTextView, 28);
    sViewsWithIds.put(R.id.doneTimePersonalTextView, 29);
    sViewsWithIds.put(R.id.rankNumberTextView, 30);
    sViewsWithIds.put(R.id.nameOutTextView, 31);
    sViewsWithIds.put(R.id.topicNumberOutTextView, 32);
    sViewsWithIds.put(R.id.rightRateOutTextView, 33);
    sViewsWithIds.put(R.id.recyclerView, 34);
  }

  /**
   * Starting at -1 sets every bit, so the binding counts as having pending work even before the
   * constructor reaches invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityExamDailypracticeReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 35-element array. The count must be the
    // highest slot plus one, or the last view would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private ActivityExamDailypracticeReportBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 observable local fields. Each cast index must match the slot put in sViewsWithIds; for
    // example progressBar reads bindings[7], matching R.id.progressBar at 7, and a mismatch fails
    // only at run time with a ClassCastException or the wrong view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (com.fenbevex.baselibmodule.widget.textview.GradientTextView) bindings[3]
        );
    // Clears the tag on the root, which mapBindings used to recognise the layout. setRootTag then
    // stores this binding on the root, so a later lookup from that view finds it.
    this.allLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs. The
        // lock matches the one in hasPendingBindings and executeBindings, since the scheduled pass
        // can read the field later.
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
    // Unknown ids return false so a caller can tell the variable is not part of this layout. A
    // value that is not an OnClickListener, passed with the clickListener id, throws
    // ClassCastException at this cast.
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
    // Only stores the listener: no dirty bit is set and no rebind is requested, so setting it does
    // not start a binding pass.
    this.mClickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to watch, so a change is never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to zero is the whole pass; afterwards hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
