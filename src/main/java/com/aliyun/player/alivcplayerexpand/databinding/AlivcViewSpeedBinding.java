/*
 * Gives typed access to the seven child views of the alivc_view_speed layout: four radio buttons,
 * their radio group, a tip text view and a LinearLayout. inflate requires a parent, inflates the
 * layout directly into it and then binds against that parent, so getRoot returns the parent rather
 * than a new view. bind looks up each child in a fixed order and creates the instance only when
 * every lookup succeeds. If any lookup fails, it throws a NullPointerException that names the
 * failed id.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcViewSpeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton normal;

  @NonNull
  public final RadioButton oneHalf;

  @NonNull
  public final RadioButton oneQuartern;

  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final TextView speedTip;

  @NonNull
  public final LinearLayout speedView;

  @NonNull
  public final RadioButton two;

  private AlivcViewSpeedBinding(@NonNull View rootView, @NonNull RadioButton normal,
      @NonNull RadioButton oneHalf, @NonNull RadioButton oneQuartern,
      @NonNull RadioGroup speedGroup, @NonNull TextView speedTip, @NonNull LinearLayout speedView,
      @NonNull RadioButton two) {
    this.rootView = rootView;
    this.normal = normal;
    this.oneHalf = oneHalf;
    this.oneQuartern = oneQuartern;
    this.speedGroup = speedGroup;
    this.speedTip = speedTip;
    this.speedView = speedView;
    this.two = two;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this explicit check fails fast
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to it; the returned view is not
    // kept because bind searches from the parent.
    inflater.inflate(R.layout.alivc_view_speed, parent);
    return bind(parent);
  }

  @NonNull
  public static AlivcViewSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first miss. If one_half and two are both
    // absent, normal succeeds, one_half fails, and the message names one_half; two is never looked
    // up.
    missingId: {
      id = R.id.normal;
      RadioButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.one_half;
      RadioButton oneHalf = ViewBindings.findChildViewById(rootView, id);
      if (oneHalf == null) {
        break missingId;
      }

      id = R.id.one_quartern;
      RadioButton oneQuartern = ViewBindings.findChildViewById(rootView, id);
      if (oneQuartern == null) {
        break missingId;
      }

      id = R.id.speed_group;
      RadioGroup speedGroup = ViewBindings.findChildViewById(rootView, id);
      if (speedGroup == null) {
        break missingId;
      }

      id = R.id.speed_tip;
      TextView speedTip = ViewBindings.findChildViewById(rootView, id);
      if (speedTip == null) {
        break missingId;
      }

      id = R.id.speed_view;
      LinearLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // All seven children were found. rootView is kept as a plain View without a cast, so any
      // container type works as the root.
      return new AlivcViewSpeedBinding(rootView, normal, oneHalf, oneQuartern, speedGroup, speedTip,
          speedView, two);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
