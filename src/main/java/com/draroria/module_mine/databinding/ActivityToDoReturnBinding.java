/*
 * Declares typed view handles for the return screen layout and the CirculationParam variable it
 * binds. It also offers static inflate and bind entry points. Each inflate overload ends in
 * inflateInternal with R.layout.activity_to_do_return, while the subclass supplies the concrete
 * setter and the binding logic. The constructor fills each handle once and the handles stay final,
 * so callers reach views through these fields instead of looking them up.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.R;
import com.draroria.module_mine.model.bean.CirculationParam;

/**
 * Base binding for activity_to_do_return: the return org and approver pickers, the reason
 * EditText, the upload container and the top bar.
 */
public abstract class ActivityToDoReturnBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseReceiptOrg;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView returnReceiptOrg;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  /**
   * Null until setCirculationParam runs; the subclass writes it before it flags a rebind, so
   * executeBindings reads the latest value.
   */
  @Bindable
  protected CirculationParam mCirculationParam;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityToDoReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView chooseReceiptOrg, EditText etOpinion, FrameLayout fragmentContainer,
      TextView returnReceiptOrg, TextView submit, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chooseReceiptOrg = chooseReceiptOrg;
    this.etOpinion = etOpinion;
    this.fragmentContainer = fragmentContainer;
    this.returnReceiptOrg = returnReceiptOrg;
    this.submit = submit;
    this.topBar = topBar;
  }

  /**
   * Abstract so the subclass can both store the value and mark it dirty for the next rebind.
   */
  public abstract void setCirculationParam(@Nullable CirculationParam circulationParam);

  @Nullable
  public CirculationParam getCirculationParam() {
    return mCirculationParam;
  }

  @NonNull
  public static ActivityToDoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the four-argument overload is the one that
    // actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToDoReturnBinding>inflateInternal(inflater, R.layout.activity_to_do_return, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDoReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<ActivityToDoReturnBinding>inflateInternal(inflater, R.layout.activity_to_do_return, null, false, component);
  }

  public static ActivityToDoReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view inflated from activity_to_do_return.
    return (ActivityToDoReturnBinding)bind(component, view, R.layout.activity_to_do_return);
  }
}
