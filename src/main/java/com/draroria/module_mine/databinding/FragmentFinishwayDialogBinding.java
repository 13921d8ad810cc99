/*
 * Gives callers typed access to the fragment_finishway_dialog tree: the cancel text and the two
 * finish-way texts, each a final field. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, either with a parent and attach flag or
 * with no parent, and the bind overloads reach the base bind with the same id. The subclass that
 * looks the views up by id fills the constructor's three views.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_mine.R;

/**
 * View references for fragment_finishway_dialog: the two finish ways and cancel. There are no
 * bindable variables.
 */
public abstract class FragmentFinishwayDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonly;

  @NonNull
  public final TextView tvEmergent;

  /**
   * Views arrive in the order cancel, commonly, emergent; the subclass has to pass its slots in
   * that exact order, not in slot order.
   */
  protected FragmentFinishwayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCommonly, TextView tvEmergent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCommonly = tvCommonly;
    this.tvEmergent = tvEmergent;
  }

  @NonNull
  public static FragmentFinishwayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishwayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinishwayDialogBinding>inflateInternal(inflater, R.layout.fragment_finishway_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinishwayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishwayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the caller gets a detached root and must add it somewhere before it shows.
    return ViewDataBinding.<FragmentFinishwayDialogBinding>inflateInternal(inflater, R.layout.fragment_finishway_dialog, null, false, component);
  }

  public static FragmentFinishwayDialogBinding bind(@NonNull View view) {
    // Looks up with the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinishwayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view inflated from fragment_finishway_dialog.
    return (FragmentFinishwayDialogBinding)bind(component, view, R.layout.fragment_finishway_dialog);
  }
}
