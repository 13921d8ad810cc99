/*
 * Binds the fragment_block_type_dialog layout, which has no views exposed as fields, so the type
 * only supplies inflate and bind factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_block_type_dialog.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for fragment_block_type_dialog: an empty host; the picker shows its own dialog.
 */
public abstract class FragmentBlockTypeDialogBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, because there are no view fields to assign.
   */
  protected FragmentBlockTypeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBlockTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view joins root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockTypeDialogBinding>inflateInternal(inflater, R.layout.fragment_block_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlockTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentBlockTypeDialogBinding>inflateInternal(inflater, R.layout.fragment_block_type_dialog, null, false, component);
  }

  public static FragmentBlockTypeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_block_type_dialog, whose id
    // is passed along with it.
    return (FragmentBlockTypeDialogBinding)bind(component, view, R.layout.fragment_block_type_dialog);
  }
}
