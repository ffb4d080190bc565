/*
 * Concrete binding for activity_topic_send_commentnote, whose root is a FrameLayout, unlike the
 * LinearLayout roots of the other layouts here. mapBindings fills a sixteen-slot array with the
 * root at 0 and the fifteen ids of sViewsWithIds at 1 to 15. The private constructor casts each
 * slot into a base class field. With no variables the only state is mDirtyFlags, a single bit that
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package com.fenbevex.accountsmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public class ActivityTopicSendCommentnoteBindingImpl extends ActivityTopicSendCommentnoteBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because 0 holds the root. For example addCommentCheckBox is 12, so
    // bindings[12] becomes the first constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.closeImageView, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.addImageView, 4);
    sViewsWithIds.put(R.id.addShowImageView, 5);
    sViewsWithIds.put(R.id.showImageView, 6);
    sViewsWithIds.put(R.id.deleteImageView, 7);
    sViewsWithIds.put(R.id.contentEditTextLayout, 8);
    sViewsWithIds.put(R.id.contentEditText, 9);
    sViewsWithIds.put(R.id.commentLayout, 10);
    sViewsWithIds.put(R.id.addCommentTextView, 11);
    sViewsWithIds.put(R.id.addCommentCheckBox, 12);
    sViewsWithIds.put(R.id.addNoteTextView, 13);
    sViewsWithIds.put(R.id.addNoteCheckBox, 14);
    sViewsWithIds.put(R.id.sendTextView, 15);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityTopicSendCommentnoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen is one slot for the root plus one per mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityTopicSendCommentnoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // The root is cast to FrameLayout, so this cast succeeds only while the layout's top element
    // is a FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag exists here, so 0x1L is the full invalidate bit, and requestRebind then
        // queues executeBindings.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
