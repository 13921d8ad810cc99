/*
 * Declares typed handles for the discard-reason layout and static factories that inflate that
 * layout or bind an existing view. Each factory delegates to ViewDataBinding with
 * R.layout.activity_to_do_discard and either the default DataBindingComponent or a given one.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.R;

/**
 * The class is abstract; the concrete subclass supplies the dirty-flag and rebind logic.
 */
public abstract class ActivityToDoDiscardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  /**
   * _localFieldCount tells the base class how many observed children or fields to track; the
   * subclass passes 1, for the top bar.
   */
  protected ActivityToDoDiscardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText etReason, TextView submit, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etReason = etReason;
    this.submit = submit;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityToDoDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, and the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToDoDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the new view to root.
    return ViewDataBinding.<ActivityToDoDiscardBinding>inflateInternal(inflater, R.layout.activity_to_do_discard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDoDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToDoDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not resolve the root element's layout params against
    // any container.
    return ViewDataBinding.<ActivityToDoDiscardBinding>inflateInternal(inflater, R.layout.activity_to_do_discard, null, false, component);
  }

  public static ActivityToDoDiscardBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoDiscardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToDoDiscardBinding)bind(component, view, R.layout.activity_to_do_discard);
  }
}
