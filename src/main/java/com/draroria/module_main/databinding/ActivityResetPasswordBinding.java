/*
 * Declares typed handles for the reset-password layout, three EditTexts, two ImageViews and a top
 * bar with three TextViews, along with the factories that produce the binding. inflate creates the
 * views from R.layout.activity_reset_password, and bind attaches to a view tree already inflated
 * from it. Both hand off to ViewDataBinding, which resolves the concrete subclass. No bindable
 * variable is declared, so reading and filling these views is left to the calling code.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for activity_reset_password: login name and the new password pair.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etConformPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final ImageView ivConformPwd;

  @NonNull
  public final ImageView ivNewPwd;

  /**
   * The top bar is a plain RelativeLayout in this layout, with tvTopLeft, tvTopTitle and
   * tvTopRight exposed as separate fields.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView tvTopTitle;

  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etConformPwd, EditText etNewPwd, ImageView ivConformPwd,
      ImageView ivNewPwd, RelativeLayout topBar, TextView tvTopLeft, TextView tvTopRight,
      TextView tvTopTitle) {
    // The impl passes 0 local fields because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etConformPwd = etConformPwd;
    this.etNewPwd = etNewPwd;
    this.ivConformPwd = ivConformPwd;
    this.ivNewPwd = ivNewPwd;
    this.topBar = topBar;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component registered through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root's XML layout parameters are
    // not applied against a container.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_reset_password layout.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
