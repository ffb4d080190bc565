/*
 * Gives typed access to the activity_webview_examinfo layout, which has a share LinearLayout, a
 * back image and a WebView, and holds one bindable click listener that the layout's expressions
 * can read. The listener is stored in a protected field that getClickListener returns, while the
 * abstract setClickListener leaves storing and refreshing to the concrete subclass. Instances come
 * from the inflate overloads or from bind on an already inflated view. The overloads without a
 * component argument delegate to the deprecated ones using DataBindingUtil's default component.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.assistant.R;

public abstract class ActivityWebviewExaminfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * A subclass must pass the views in the order share layout, back image, WebView.
   */
  protected ActivityWebviewExaminfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout shareLayout,
      AppCompatImageView titleBackImageView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareLayout = shareLayout;
    this.titleBackImageView = titleBackImageView;
    this.webView = webView;
  }

  /**
   * Abstract, so storing the listener and updating the views that use it are up to the concrete
   * subclass.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    // Returns the field as it stands; it is null until something assigns it.
    return mClickListener;
  }

  @NonNull
  public static ActivityWebviewExaminfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewExaminfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the views are added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityWebviewExaminfoBinding>inflateInternal(inflater, R.layout.activity_webview_examinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewExaminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewExaminfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityWebviewExaminfoBinding>inflateInternal(inflater, R.layout.activity_webview_examinfo, null, false, component);
  }

  public static ActivityWebviewExaminfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityWebviewExaminfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_webview_examinfo.
    return (ActivityWebviewExaminfoBinding)bind(component, view, R.layout.activity_webview_examinfo);
  }
}
