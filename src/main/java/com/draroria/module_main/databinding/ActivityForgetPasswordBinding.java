/*
 * Holds typed, final references to the password-reset screen's views and creates instances only
 * through the static inflate and bind entry points. No variable, setter or getter exists here. The
 * views are filled once by the constructor and only read afterwards. The overloads without a
 * component pass DataBindingUtil's default one, and every path ends in the base class's
 * inflateInternal or bind, keyed by the activity_forget_password layout id.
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
 * Binding for activity_forget_password: phone, SMS code and the new password pair.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConformPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCaptcha;

  @NonNull
  public final ImageView ivConformPwd;

  @NonNull
  public final ImageView ivNewPwd;

  @NonNull
  public final TextView sendSmsCaptcha;

  /**
   * A plain RelativeLayout, not an included binding, so its left, title and right texts appear
   * here as separate fields.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores each view exactly as given. The subclass supplies them from its slot table and passes 0
   * local fields.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etConformPwd, EditText etNewPwd, EditText etPhoneNum,
      EditText etSmsCaptcha, ImageView ivConformPwd, ImageView ivNewPwd, TextView sendSmsCaptcha,
      RelativeLayout topBar, TextView tvTopLeft, TextView tvTopRight, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConformPwd = etConformPwd;
    this.etNewPwd = etNewPwd;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCaptcha = etSmsCaptcha;
    this.ivConformPwd = ivConformPwd;
    this.ivNewPwd = ivNewPwd;
    this.sendSmsCaptcha = sendSmsCaptcha;
    this.topBar = topBar;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forget_password.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
