/*
 * Generated concrete binding for the exam-zone package list layout. mapBindings places the root
 * LinearLayout in slot 0 and the three id-mapped views in slots 1 to 3, and the constructor casts
 * these into the base-class fields. One dirty-flag field tracks pending work. invalidateAll raises
 * it and executeBindings just clears it, since no variable feeds any view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityExamZoneCombinedPackageListBindingImpl extends ActivityExamZoneCombinedPackageListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot indexes are fixed here: number text 1, refresh layout 2, recycler 3. The constructor's
    // array reads rely on them.
    sViewsWithIds.put(R.id.numberTextView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  // views
  @NonNull
  private final LinearLayout linearLayout;

  public ActivityExamZoneCombinedPackageListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at index 0 plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityExamZoneCombinedPackageListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow base-constructor order (number text, recycler, refresh layout), which
    // reads slots 1, 3 and 2.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the mask to 0x2 and requests a rebind. hasPendingBindings then reports true until
      // executeBindings runs.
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
   * Only stores the listener. It neither marks anything dirty nor triggers a rebind.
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
    // Clearing the flags is the only work, and it makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
