/*
 * Gives callers one typed handle on the fragment_dealt_progress view tree, with its list held as a
 * final field. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload ends in the base bind call with the same id. The subclass that actually
 * finds the view is reached only through those calls, so callers use just these static methods.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.module_mine.R;

/**
 * View references for fragment_dealt_progress: the progress list. There are no bindable
 * variables.
 */
public abstract class FragmentDealtProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Receives the list already found by the subclass; the local field count goes to the base class,
   * which sizes its observer slots from it.
   */
  protected FragmentDealtProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentDealtProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealtProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealtProgressBinding>inflateInternal(inflater, R.layout.fragment_dealt_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealtProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealtProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout params are not resolved against any container, and the
    // caller must add the returned root to a parent itself.
    return ViewDataBinding.<FragmentDealtProgressBinding>inflateInternal(inflater, R.layout.fragment_dealt_progress, null, false, component);
  }

  public static FragmentDealtProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealtProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view inflated from fragment_dealt_progress.
    return (FragmentDealtProgressBinding)bind(component, view, R.layout.fragment_dealt_progress);
  }
}
