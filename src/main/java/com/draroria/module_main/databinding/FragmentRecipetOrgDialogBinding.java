/*
 * Holds typed references to the five views of the organisation picker dialog layout, and can get
 * them two ways: by inflating the layout fresh or by binding a view already inflated from it. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component. It then hands off to the deprecated overload that takes one, and that overload does
 * the work through ViewDataBinding. The subclass fills the final fields once in the constructor,
 * and they do not change afterwards.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.module_main.R;

/**
 * Binding for fragment_recipet_org_dialog: a two-column picker with cancel and confirm.
 */
public abstract class FragmentRecipetOrgDialogBinding extends ViewDataBinding {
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
   * Subclasses pass the views in the order rv1, rv2, tvCancel, tvOk, tvTitle. Swapping two of the
   * TextView arguments would still compile, and tvOk would then quietly refer to the wrong view.
   */
  protected FragmentRecipetOrgDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv1, RecyclerView rv2, TextView tvCancel, TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentRecipetOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipetOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params for the root; with true, the
    // inflated root is also added to it.
    return ViewDataBinding.<FragmentRecipetOrgDialogBinding>inflateInternal(inflater, R.layout.fragment_recipet_org_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipetOrgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipetOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes produce no layout params until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentRecipetOrgDialogBinding>inflateInternal(inflater, R.layout.fragment_recipet_org_dialog, null, false, component);
  }

  public static FragmentRecipetOrgDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipetOrgDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_recipet_org_dialog; the cast narrows the
    // ViewDataBinding result to this class.
    return (FragmentRecipetOrgDialogBinding)bind(component, view, R.layout.fragment_recipet_org_dialog);
  }
}
