/*
 * Declares the delegate screen's binding: final references to the views of
 * activity_to_do_delegate, the bindable CirculationParam, and static factories that inflate that
 * layout or bind an existing view of it. The constructor stores each view once. The param is
 * written only through the abstract setCirculationParam and read back directly by
 * getCirculationParam.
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

public abstract class ActivityToDoDelegateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseReceiptOrg;

  @NonNull
  public final TextView chooseReceiptPerson;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  /**
   * Set through setCirculationParam; getCirculationParam returns it as stored.
   */
  @Bindable
  protected CirculationParam mCirculationParam;

  /**
   * _localFieldCount is the number of observed fields the parent tracks for change events.
   */
  protected ActivityToDoDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView chooseReceiptOrg, TextView chooseReceiptPerson, EditText etOpinion,
      FrameLayout fragmentContainer, TextView submit, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chooseReceiptOrg = chooseReceiptOrg;
    this.chooseReceiptPerson = chooseReceiptPerson;
    this.etOpinion = etOpinion;
    this.fragmentContainer = fragmentContainer;
    this.submit = submit;
    this.topBar = topBar;
  }

  public abstract void setCirculationParam(CirculationParam circulationParam);

  public CirculationParam getCirculationParam() {
    return mCirculationParam;
  }

  @NonNull
  public static ActivityToDoDelegateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoDelegateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not attached.
    return ViewDataBinding.<ActivityToDoDelegateBinding>inflateInternal(inflater, R.layout.activity_to_do_delegate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityToDoDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoDelegateBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the view is detached and has no container layout parameters.
    return ViewDataBinding.<ActivityToDoDelegateBinding>inflateInternal(inflater, R.layout.activity_to_do_delegate, null, false, bindingComponent);
  }

  public static ActivityToDoDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoDelegateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from activity_to_do_delegate; the result of ViewDataBinding.bind is
    // cast to this type.
    return (ActivityToDoDelegateBinding)bind(bindingComponent, view, R.layout.activity_to_do_delegate);
  }
}
