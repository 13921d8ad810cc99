/*
 * Exposes the five views of the SMS login layout as final fields. It produces them either by
 * inflating layout_login_sms or by binding an existing root view. Each overload without a
 * component argument looks up the default component and forwards to the deprecated overload that
 * takes one. A subclass supplies the views through the protected constructor, and after that the
 * fields stay fixed.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for layout_login_sms: phone number and SMS code.
 */
public abstract class LayoutLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin2;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCaptcha;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final TextView sendSmsCaptcha;

  /**
   * Arguments follow alphabetical field order. The two EditTexts, etPhoneNum then etSmsCaptcha,
   * share a type, so swapping them would still compile.
   */
  protected LayoutLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin2, EditText etPhoneNum, EditText etSmsCaptcha, LinearLayout llPhoneLogin,
      TextView sendSmsCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin2 = btnLogin2;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCaptcha = etSmsCaptcha;
    this.llPhoneLogin = llPhoneLogin;
    this.sendSmsCaptcha = sendSmsCaptcha;
  }

  @NonNull
  public static LayoutLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginSmsBinding>inflateInternal(inflater, R.layout.layout_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from its XML until it is added to a
    // container.
    return ViewDataBinding.<LayoutLoginSmsBinding>inflateInternal(inflater, R.layout.layout_login_sms, null, false, component);
  }

  public static LayoutLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of layout_login_sms.
    return (LayoutLoginSmsBinding)bind(component, view, R.layout.layout_login_sms);
  }
}
