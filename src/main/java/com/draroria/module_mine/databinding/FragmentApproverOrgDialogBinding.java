/*
 * Declares the views of an approver-organization dialog layout, which are two RecyclerViews and
 * three TextViews, plus the static entry points that produce a binding for it. Each inflate
 * overload ends in inflateInternal with the same layout resource, and the non-deprecated ones
 * supply the default binding component. The bind methods return the binding attached to an
 * existing view, narrowed to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.module_mine.R;

public abstract class FragmentApproverOrgDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views resolved by the subclass; the local field count tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentApproverOrgDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv1, RecyclerView rv2, TextView tvCancel, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentApproverOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set through DataBindingUtil, which is null
    // unless one was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApproverOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApproverOrgDialogBinding>inflateInternal(inflater, R.layout.fragment_approver_org_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApproverOrgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent view the layout is inflated detached, so its root gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApproverOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApproverOrgDialogBinding>inflateInternal(inflater, R.layout.fragment_approver_org_dialog, null, false, component);
  }

  public static FragmentApproverOrgDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApproverOrgDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from fragment_approver_org_dialog and narrows it to
    // this type.
    return (FragmentApproverOrgDialogBinding)bind(component, view, R.layout.fragment_approver_org_dialog);
  }
}
