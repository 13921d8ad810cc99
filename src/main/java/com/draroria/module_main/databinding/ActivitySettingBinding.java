/*
 * Exposes the views of the activity_setting layout as typed final fields and offers static
 * factories that inflate that layout or wrap a view inflated from it. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_setting, and every bind path ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The concrete subclass supplies the
 * views through the protected constructor.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_main.R;

/**
 * Binding for activity_setting: feedback entry and logout under the top bar.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedBack;

  /**
   * This is the binding of the included top bar, not a View, so the bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @NonNull
  public final TextView tvLogout;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments follow
   * field order, which is alphabetical.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedBack, LayoutBaseTopBarBinding topBar, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedBack = clFeedBack;
    this.topBar = topBar;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
