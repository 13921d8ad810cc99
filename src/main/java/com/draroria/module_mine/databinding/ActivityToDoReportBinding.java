/*
 * Declares typed handles for the report layout and a bindable CirculationParam. The handles cover
 * the opinion EditText and the TextView beside it, the two receipt choosers, the fragment
 * container, the cancel and submit views, and the included top bar. Static factories inflate
 * R.layout.activity_to_do_report or bind an existing view, delegating to ViewDataBinding with the
 * default or a given DataBindingComponent.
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
 * The class is abstract, and a concrete subclass supplies the dirty-flag and rebind logic.
 */
public abstract class ActivityToDoReportBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvOpinionInputStatus;

  @Bindable
  protected CirculationParam mCirculationParam;

  /**
   * _localFieldCount tells the base class how many observed children or fields the subclass
   * tracks.
   */
  protected ActivityToDoReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView chooseReceiptOrg, TextView chooseReceiptPerson, EditText etOpinion,
      FrameLayout fragmentContainer, TextView submit, LayoutBaseTopBarBinding topBar,
      TextView tvOpinionInputStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chooseReceiptOrg = chooseReceiptOrg;
    this.chooseReceiptPerson = chooseReceiptPerson;
    this.etOpinion = etOpinion;
    this.fragmentContainer = fragmentContainer;
    this.submit = submit;
    this.topBar = topBar;
    this.tvOpinionInputStatus = tvOpinionInputStatus;
  }

  /**
   * A subclass decides whether setting the value marks views dirty and schedules a rebind.
   */
  public abstract void setCirculationParam(@Nullable CirculationParam circulationParam);

  @Nullable
  public CirculationParam getCirculationParam() {
    return mCirculationParam;
  }

  @NonNull
  public static ActivityToDoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToDoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root.
    return ViewDataBinding.<ActivityToDoReportBinding>inflateInternal(inflater, R.layout.activity_to_do_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDoReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToDoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityToDoReportBinding>inflateInternal(inflater, R.layout.activity_to_do_report, null, false, component);
  }

  public static ActivityToDoReportBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToDoReportBinding)bind(component, view, R.layout.activity_to_do_report);
  }
}
