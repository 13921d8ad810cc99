/*
 * Holds a Button and three TextViews of fragment_privacy_dialog as final fields. It offers
 * factories that inflate that layout or wrap a view built from it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Every path therefore reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_privacy_dialog.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for fragment_privacy_dialog: the two document links and accept/decline.
 */
public abstract class FragmentPrivacyDialogBinding extends ViewDataBinding {
  /**
   * This is the only Button; the other three fields are TextViews.
   */
  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The arguments follow field order. The subclass feeds btnAgreement from slot 3 and tvCancel
   * from slot 4.
   */
  protected FragmentPrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgreement, TextView tvAgreement, TextView tvCancel, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyDialogBinding>inflateInternal(inflater, R.layout.fragment_privacy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentPrivacyDialogBinding>inflateInternal(inflater, R.layout.fragment_privacy_dialog, null, false, component);
  }

  public static FragmentPrivacyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view should be the root of
    // fragment_privacy_dialog.
    return (FragmentPrivacyDialogBinding)bind(component, view, R.layout.fragment_privacy_dialog);
  }
}
