/*
 * Gives typed access to the activity_wechat_login layout's views: two LinearLayouts, a check box
 * and a text view, held in final fields that the protected constructor sets once. The inflate
 * overloads end in inflateInternal with this layout resource, while bind wraps a view tree that
 * was inflated earlier. The shorter overloads only fill in what is left out: the default component
 * and, when there is no parent, a null root with attachToRoot false.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;

public abstract class ActivityWechatLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mmsLoginLayout;

  @NonNull
  public final AppCompatCheckBox policyCheckBox;

  @NonNull
  public final AppCompatTextView policyCheckBoxText;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  /**
   * Stores the views that the concrete subclass has already found in the tree; that subclass
   * passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mmsLoginLayout,
      AppCompatCheckBox policyCheckBox,
      AppCompatTextView policyCheckBoxText,
      LinearLayout wechatLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mmsLoginLayout = mmsLoginLayout;
    this.policyCheckBox = policyCheckBox;
    this.policyCheckBoxText = policyCheckBoxText;
    this.wechatLoginLayout = wechatLoginLayout;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component from DataBindingUtil; when attachToRoot is true
    // the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned root view is not attached
    // to any container until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, null, false, component);
  }

  public static ActivityWechatLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityWechatLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a tree already inflated from activity_wechat_login and narrows it to
    // this type; the layout id passed must be this one for the cast to hold.
    return (ActivityWechatLoginBinding)bind(component, view, R.layout.activity_wechat_login);
  }
}
