/*
 * Concrete binding for the banner notice layout. mapBindings fills a four-slot array: slot 0 is
 * the root LinearLayout, and slots 1 to 3 are the views listed in sViewsWithIds. The constructor
 * passes those views to the base class. A single dirty-flag field tracks pending work;
 * executeBindings only clears it, because no view is bound to a variable.
 */
package com.fenbevex.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.assistant.R;

public class ActivityBannerNoticeBindingImpl extends ActivityBannerNoticeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Each layout id maps to a slot in the bindings array: title to 1, date to 2, content to 3.
    // The constructor's casts depend on these indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.dateTextView, 2);
    sViewsWithIds.put(R.id.contentTextView, 3);
  }

  // views
  @NonNull
  private final LinearLayout linearLayout;

  public ActivityBannerNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 covers the root in slot 0 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityBannerNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are in base-constructor order (content, date, title), so they read slots 3, 2
    // and 1.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the mask to 0x2, so hasPendingBindings reports true until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2: clickListener
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the listener. It neither changes mDirtyFlags nor requests a rebind.
   */
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all this method does, so hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
