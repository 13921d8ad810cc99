/*
 * Declares typed handles for the finish layout's views and its included top bar, plus a bindable
 * CirculationParam that the concrete subclass stores. Static factories inflate
 * R.layout.activity_to_do_finish or bind an existing view, with either the default
 * DataBindingComponent or a given one.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityToDoFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseFinishWay;

  @NonNull
  public final TextView chooseReceiptPerson;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @Bindable
  protected CirculationParam mCirculationParam;

  /**
   * The subclass passes 1 as the local field count, for the top bar.
   */
  protected ActivityToDoFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView chooseFinishWay, TextView chooseReceiptPerson,
      FrameLayout fragmentContainer, TextView submit, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chooseFinishWay = chooseFinishWay;
    this.chooseReceiptPerson = chooseReceiptPerson;
    this.fragmentContainer = fragmentContainer;
    this.submit = submit;
    this.topBar = topBar;
  }

  /**
   * Subclasses decide whether setting this value also schedules a rebind.
   */
  public abstract void setCirculationParam(@Nullable CirculationParam circulationParam);

  @Nullable
  public CirculationParam getCirculationParam() {
    return mCirculationParam;
  }

  @NonNull
  public static ActivityToDoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToDoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root.
    return ViewDataBinding.<ActivityToDoFinishBinding>inflateInternal(inflater, R.layout.activity_to_do_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToDoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityToDoFinishBinding>inflateInternal(inflater, R.layout.activity_to_do_finish, null, false, component);
  }

  public static ActivityToDoFinishBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToDoFinishBinding)bind(component, view, R.layout.activity_to_do_finish);
  }
}
