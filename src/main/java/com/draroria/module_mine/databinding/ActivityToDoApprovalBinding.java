/*
 * Declares the view handles and one bindable variable of the activity_to_do_approval layout: two
 * text views, an edit text, a frame container, two radio buttons, a radio group and the nested top
 * bar binding. The variable is a CirculationParam. The concrete subclass implements
 * setCirculationParam, and getCirculationParam returns the stored value, which is null before any
 * set. The static inflate and bind overloads all use that one layout id, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.R;
import com.draroria.module_mine.model.bean.CirculationParam;

public abstract class ActivityToDoApprovalBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioButton rbAgree;

  @NonNull
  public final RadioButton rbDisagree;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @Bindable
  protected CirculationParam mCirculationParam;

  /**
   * The eight views are passed in field order. Swapping two arguments of the same type, cancel and
   * submit or rbAgree and rbDisagree, would compile but wire the wrong views.
   */
  protected ActivityToDoApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText etOpinion, FrameLayout fragmentContainer, RadioButton rbAgree,
      RadioButton rbDisagree, RadioGroup rgLayout, TextView submit, LayoutBaseTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etOpinion = etOpinion;
    this.fragmentContainer = fragmentContainer;
    this.rbAgree = rbAgree;
    this.rbDisagree = rbDisagree;
    this.rgLayout = rgLayout;
    this.submit = submit;
    this.topBar = topBar;
  }

  public abstract void setCirculationParam(@Nullable CirculationParam circulationParam);

  /**
   * Returns null until setCirculationParam has been called with a value.
   */
  @Nullable
  public CirculationParam getCirculationParam() {
    return mCirculationParam;
  }

  @NonNull
  public static ActivityToDoApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the caller's root and attach flag to inflateInternal unchanged, together with this
    // layout's id.
    return ViewDataBinding.<ActivityToDoApprovalBinding>inflateInternal(inflater, R.layout.activity_to_do_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDoApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDoApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivityToDoApprovalBinding>inflateInternal(inflater, R.layout.activity_to_do_approval, null, false, component);
  }

  public static ActivityToDoApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDoApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_to_do_approval; the layout id picks the
    // binding type that the cast expects.
    return (ActivityToDoApprovalBinding)bind(component, view, R.layout.activity_to_do_approval);
  }
}
