/*
 * Holds final references to the login screen's views, including the bindings of the two included
 * login forms, and creates instances only through the static inflate and bind entry points. The
 * overloads without a component pass DataBindingUtil's default one. Every path ends in the base
 * class's inflateInternal or bind, keyed by the activity_new_login layout id. No bound variable is
 * declared here, so the fields are fixed by the constructor and only read afterwards.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for activity_new_login: the two login forms, the mode switch and the agreement row.
 */
public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * Binding of the included password form, so that form's views are reached as fields of login1.
   */
  @NonNull
  public final LayoutLoginPasswordBinding login1;

  /**
   * Binding of the included SMS form, reached the same way through login2.
   */
  @NonNull
  public final LayoutLoginSmsBinding login2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCheckLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The subclass supplies every argument, with login1 and login2 arriving as bindings already made
   * for their included layouts.
   */
  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, LinearLayout layoutLogin, LayoutLoginPasswordBinding login1,
      LayoutLoginSmsBinding login2, TextView tvAgreement, TextView tvCheckLogin,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.layoutLogin = layoutLogin;
    this.login1 = login1;
    this.login2 = login2;
    this.tvAgreement = tvAgreement;
    this.tvCheckLogin = tvCheckLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_new_login.
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
