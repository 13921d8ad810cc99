/*
 * Typed view holder for base_refresh_layout, with final fields for the SmartRefreshLayout and the
 * RecyclerView inside it. The inflate overloads create the views and this binding in one step,
 * with an option to attach them to a parent. bind wraps views already inflated from that layout.
 * The overloads without a component argument delegate with DataBindingUtil's default component, so
 * every creation path ends in inflateInternal or the base bind with the same layout id.
 */
package com.draroria.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.library_common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout refresh;

  protected BaseRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recy, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recy = recy;
    this.refresh = refresh;
  }

  @NonNull
  public static BaseRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseRefreshLayoutBinding>inflateInternal(inflater, R.layout.base_refresh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the returned root is detached, and the caller must add
    // it.
    return ViewDataBinding.<BaseRefreshLayoutBinding>inflateInternal(inflater, R.layout.base_refresh_layout, null, false, component);
  }

  public static BaseRefreshLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRefreshLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to base_refresh_layout.
    return (BaseRefreshLayoutBinding)bind(component, view, R.layout.base_refresh_layout);
  }
}
