/*
 * Holds the four TextViews of fragment_days_dialog as final fields and provides static factories
 * to inflate that layout or wrap a view built from it. The factories without a component pass
 * DataBindingUtil.getDefaultComponent(). Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_days_dialog.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for fragment_days_dialog: three deadline choices and cancel.
 */
public abstract class FragmentDaysDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonly;

  @NonNull
  public final TextView tvEmergent;

  @NonNull
  public final TextView tvUrgent;

  /**
   * The arguments follow the alphabetical field order: cancel, commonly, emergent, urgent. This
   * differs from the subclass's slot order, where cancel comes from slot 4.
   */
  protected FragmentDaysDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCommonly, TextView tvEmergent, TextView tvUrgent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCommonly = tvCommonly;
    this.tvEmergent = tvEmergent;
    this.tvUrgent = tvUrgent;
  }

  @NonNull
  public static FragmentDaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDaysDialogBinding>inflateInternal(inflater, R.layout.fragment_days_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDaysDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentDaysDialogBinding>inflateInternal(inflater, R.layout.fragment_days_dialog, null, false, component);
  }

  public static FragmentDaysDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDaysDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view should be the root of
    // fragment_days_dialog.
    return (FragmentDaysDialogBinding)bind(component, view, R.layout.fragment_days_dialog);
  }
}
