/*
 * Binds the role-choosing dialog layout, a LinearLayout that holds a confirm text view and a
 * RecyclerView of roles. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds confirmTextView and then roleRecyclerView, and throws naming the first absent id. Callers
 * get the two views as final fields and the root through getRoot().
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

/**
 * A view binding class for the layout {@code R.layout.dialog_choose_userrole}.
 */
public final class DialogChooseUserroleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  @NonNull
  public final RecyclerView roleRecyclerView;

  private DialogChooseUserroleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmTextView, @NonNull RecyclerView roleRecyclerView) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.roleRecyclerView = roleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUserroleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the dialog root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUserroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_userrole, parent, false);
    // Attaching is done here rather than by the inflater, so the view passed to bind is always the
    // dialog root; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUserroleBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, and id still names that view; confirmTextView
    // is checked before roleRecyclerView, so it is reported if both are missing.
    missingId: {
      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.roleRecyclerView;
      RecyclerView roleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogChooseUserroleBinding((LinearLayout) rootView, confirmTextView,
          roleRecyclerView);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
