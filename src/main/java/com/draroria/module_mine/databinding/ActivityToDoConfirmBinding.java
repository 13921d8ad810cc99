/*
 * Declares the confirm screen's binding: final references to the views of activity_to_do_confirm,
 * the bindable CirculationParam, and static factories that inflate or bind that layout. The view
 * fields are set once by the constructor, which ActivityToDoConfirmBindingImpl calls with views
 * cast from its bindings array. Writing the param goes through the abstract setCirculationParam so
 * the implementation can mark its views dirty, while reading it returns the stored field directly.
 * The shorter factory overloads pass the default component from DataBindingUtil; the deprecated
 * ones take it explicitly.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_main.widget.EditFormView;
import com.draroria.module_mine.R;
import com.draroria.module_mine.model.bean.CirculationParam;

public abstract class ActivityToDoConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseReceiptPerson;

  @NonNull
  public final RelativeLayout closePrompt;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final EditFormView efvTimeLimit;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llReceiptPerson;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RadioButton rbResolve;

  @NonNull
  public final RadioButton rbUnresolve;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @NonNull
  public final TextView tvProblemInputStatus;

  @NonNull
  public final TextView tvVoteDownCount;

  @NonNull
  public final TextView tvVoteUpCount;

  /**
   * Assigned only through setCirculationParam in the implementation; getCirculationParam reads it
   * without the lock the implementation uses for its flags.
   */
  @Bindable
  protected CirculationParam mCirculationParam;

  /**
   * _localFieldCount is the number of observed fields; ActivityToDoConfirmBindingImpl passes 1,
   * for the top bar.
   */
  protected ActivityToDoConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView chooseReceiptPerson, RelativeLayout closePrompt,
      LinearLayout description, EditFormView efvTimeLimit, EditText etProblem,
      FrameLayout fragmentContainer, LinearLayout llReceiptPerson, LinearLayout llUpload,
      RadioButton rbResolve, RadioButton rbUnresolve, RadioGroup rgLayout, TextView submit,
      LayoutBaseTopBarBinding topBar, TextView tvProblemInputStatus, TextView tvVoteDownCount,
      TextView tvVoteUpCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chooseReceiptPerson = chooseReceiptPerson;
    this.closePrompt = closePrompt;
    this.description = description;
    this.efvTimeLimit = efvTimeLimit;
    this.etProblem = etProblem;
    this.fragmentContainer = fragmentContainer;
    this.llReceiptPerson = llReceiptPerson;
    this.llUpload = llUpload;
    this.rbResolve = rbResolve;
    this.rbUnresolve = rbUnresolve;
    this.rgLayout = rgLayout;
    this.submit = submit;
    this.topBar = topBar;
    this.tvProblemInputStatus = tvProblemInputStatus;
    this.tvVoteDownCount = tvVoteDownCount;
    this.tvVoteUpCount = tvVoteUpCount;
  }

  /**
   * ActivityToDoConfirmBindingImpl stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setCirculationParam(CirculationParam circulationParam);

  public CirculationParam getCirculationParam() {
    return mCirculationParam;
  }

  @NonNull
  public static ActivityToDoConfirmBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoConfirmBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityToDoConfirmBinding>inflateInternal(inflater, R.layout.activity_to_do_confirm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityToDoConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoConfirmBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is inflated detached and without a container's layout
    // parameters.
    return ViewDataBinding.<ActivityToDoConfirmBinding>inflateInternal(inflater, R.layout.activity_to_do_confirm, null, false, bindingComponent);
  }

  public static ActivityToDoConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoConfirmBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_to_do_confirm; the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityToDoConfirmBinding)bind(bindingComponent, view, R.layout.activity_to_do_confirm);
  }
}
