/*
 * Exposes the to-do list screen's RecyclerView, SmartRefreshLayout and included top bar binding as
 * final fields. Static inflate and bind helpers all resolve to R.layout.activity_todo. The layout
 * declares no variables, so a binding of this type only hands out views, and the subclass keeps
 * the top bar's binding in step.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_todo: a refresh layout around the to-do list, under the top bar.
 */
public abstract class ActivityTodoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass watches; the
   * handles are set only here.
   */
  protected ActivityTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, SmartRefreshLayout refresh, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.refresh = refresh;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoBinding>inflateInternal(inflater, R.layout.activity_todo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller adds the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityTodoBinding>inflateInternal(inflater, R.layout.activity_todo, null, false, component);
  }

  public static ActivityTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view inflated from activity_todo.
    return (ActivityTodoBinding)bind(component, view, R.layout.activity_todo);
  }
}
