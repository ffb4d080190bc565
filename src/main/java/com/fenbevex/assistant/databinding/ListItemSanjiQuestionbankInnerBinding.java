/*
 * Gives typed access to the three views of the list_item_sanji_questionbank_inner layout, whose
 * root is a ConstraintLayout. inflate builds the view tree and passes its root to bind. bind must
 * find itemMenuRootLayout, nameTextView and tagImageView among the root's descendants, in that
 * order. If one is absent it throws a NullPointerException naming the first missing id, so a
 * constructed instance never holds a null view.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ListItemSanjiQuestionbankInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, so it is a different object from getRoot() even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout itemMenuRootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView tagImageView;

  private ListItemSanjiQuestionbankInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMenuRootLayout, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatImageView tagImageView) {
    this.rootView = rootView;
    this.itemMenuRootLayout = itemMenuRootLayout;
    this.nameTextView = nameTextView;
    this.tagImageView = tagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSanjiQuestionbankInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSanjiQuestionbankInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_sanji_questionbank_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSanjiQuestionbankInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block, skipping the return; id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.itemMenuRootLayout;
      ConstraintLayout itemMenuRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuRootLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tagImageView;
      AppCompatImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListItemSanjiQuestionbankInnerBinding((ConstraintLayout) rootView,
          itemMenuRootLayout, nameTextView, tagImageView);
    }
    // Converts the failed id to its resource name. If nameTextView is absent, the message ends in
    // ":id/nameTextView", because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
