/*
 * Declares the binding for activity_saved, which holds a RecyclerView, a SmartRefreshLayout and
 * the included top bar as a LayoutBaseTopBarBinding. All static factories use the activity_saved
 * layout id. The ones without a component pass DataBindingUtil's default one to the deprecated
 * overloads that do the inflation or binding.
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

public abstract class ActivitySavedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  /**
   * Parameters come in the order rcv, refresh, topBar, which differs from their slot numbers in
   * the concrete subclass; the fields are assigned once.
   */
  protected ActivitySavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, SmartRefreshLayout refresh, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.refresh = refresh;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach flag through; a null root with attachToRoot false yields
    // a detached tree.
    return ViewDataBinding.<ActivitySavedBinding>inflateInternal(inflater, R.layout.activity_saved, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<ActivitySavedBinding>inflateInternal(inflater, R.layout.activity_saved, null, false, component);
  }

  public static ActivitySavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_saved; the layout id selects the binding type that the cast
    // expects.
    return (ActivitySavedBinding)bind(component, view, R.layout.activity_saved);
  }
}
