/*
 * Typed view holder for layout_base_top_bar: a ConstraintLayout root holding a back ImageButton, a
 * title TextView and a right-side TextView, each exposed as a final field set once in the
 * constructor. Views are created through the inflate overloads, which build the views and the
 * binding together, or through bind on an existing root. The overloads without a component fill in
 * DataBindingUtil's default one, so every path reaches the overload that carries the layout id.
 */
package com.draroria.library_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.R;

public abstract class LayoutBaseTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Parameter order is clTopBar, ibBack, tvTopRight, tvTopTitle, so the subclass must pass views
   * in this order, not in layout-slot order.
   */
  protected LayoutBaseTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopBar, ImageButton ibBack, TextView tvTopRight, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopBar = clTopBar;
    this.ibBack = ibBack;
    this.tvTopRight = tvTopRight;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static LayoutBaseTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseTopBarBinding>inflateInternal(inflater, R.layout.layout_base_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the returned root.
    return ViewDataBinding.<LayoutBaseTopBarBinding>inflateInternal(inflater, R.layout.layout_base_top_bar, null, false, component);
  }

  public static LayoutBaseTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_base_top_bar.
    return (LayoutBaseTopBarBinding)bind(component, view, R.layout.layout_base_top_bar);
  }
}
