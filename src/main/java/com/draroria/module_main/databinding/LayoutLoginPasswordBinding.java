/*
 * Gives typed access to the eleven views of the password login layout and creates or attaches that
 * access through inflate and bind. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one. Those overloads call
 * into ViewDataBinding with R.layout.layout_login_password. The subclass sets every field once in
 * the constructor, and callers read the views from these fields instead of looking them up by id.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for layout_login_password: account, password and the image captcha row.
 */
public abstract class LayoutLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin1;

  @NonNull
  public final CheckBox cbRememberAccount;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivImgCode;

  @NonNull
  public final ImageView ivImgPwd;

  @NonNull
  public final LinearLayout llPswLogin;

  /**
   * Declared as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow alphabetical field order, not screen order. There are three EditTexts and
   * two ImageViews, so the subclass must line each array slot up with the right parameter; a
   * mismatch of the same type would not fail.
   */
  protected LayoutLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin1, CheckBox cbRememberAccount, ConstraintLayout constraintLayout2,
      EditText etAccount, EditText etImgCode, EditText etPwd, TextView forgetPassword,
      ImageView ivImgCode, ImageView ivImgPwd, LinearLayout llPswLogin, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin1 = btnLogin1;
    this.cbRememberAccount = cbRememberAccount;
    this.constraintLayout2 = constraintLayout2;
    this.etAccount = etAccount;
    this.etImgCode = etImgCode;
    this.etPwd = etPwd;
    this.forgetPassword = forgetPassword;
    this.ivImgCode = ivImgCode;
    this.ivImgPwd = ivImgPwd;
    this.llPswLogin = llPswLogin;
    this.view = view;
  }

  @NonNull
  public static LayoutLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the root's layout params resolve against
    // that parent without adding the view to it.
    return ViewDataBinding.<LayoutLoginPasswordBinding>inflateInternal(inflater, R.layout.layout_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginPasswordBinding>inflateInternal(inflater, R.layout.layout_login_password, null, false, component);
  }

  public static LayoutLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of layout_login_password; the result is cast down from
    // ViewDataBinding.
    return (LayoutLoginPasswordBinding)bind(component, view, R.layout.layout_login_password);
  }
}
