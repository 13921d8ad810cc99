/*
 * Typed view holder for the activity_kbase_web layout. It exposes the progress bar, the web view
 * and the included toolbar's own binding as final fields, each set once in the constructor. The
 * static inflate overloads create the views and the binding together, and bind wraps a view
 * hierarchy that already exists. The overloads without a component argument supply
 * DataBindingUtil's default component. The overloads that take a component pass it on to
 * ViewDataBinding.
 */
package com.draroria.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.R;

public abstract class ActivityKbaseWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * topBar is a nested binding, not a view, so the toolbar's widgets are reached through topBar's
   * own fields.
   */
  @NonNull
  public final ToolbarNormalBinding topBar;

  @NonNull
  public final WebView webview;

  protected ActivityKbaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ToolbarNormalBinding topBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityKbaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKbaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKbaseWebBinding>inflateInternal(inflater, R.layout.activity_kbase_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKbaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKbaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ActivityKbaseWebBinding>inflateInternal(inflater, R.layout.activity_kbase_web, null, false, component);
  }

  public static ActivityKbaseWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKbaseWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view, or builds a new one. The cast holds only for
    // the root of an activity_kbase_web hierarchy.
    return (ActivityKbaseWebBinding)bind(component, view, R.layout.activity_kbase_web);
  }
}
