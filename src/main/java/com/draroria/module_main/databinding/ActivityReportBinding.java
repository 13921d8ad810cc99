/*
 * Declares handles for the report form: two buttons, five EditFormViews, three EditTexts, two
 * UploadViews and the included top-bar binding, plus the bindable ReportParam variable. The
 * concrete subclass implements setParam and fills the views from the object it stores. getParam
 * hands back that same instance, so text the subclass writes into it is visible to whoever holds
 * it. inflate and bind create the binding from R.layout.activity_report.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.library_common.widget.UploadView;
import com.draroria.module_main.R;
import com.draroria.module_main.model.param.ReportParam;
import com.draroria.module_main.widget.EditFormView;

/**
 * Binding for activity_report; the subclass binds three EditTexts two-way and shows the
 * other param fields in the EditFormViews.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnSaveDraft;

  @NonNull
  public final EditFormView efvAcceptanceUnit;

  @NonNull
  public final EditFormView efvApprover;

  @NonNull
  public final EditFormView efvMatter;

  @NonNull
  public final EditFormView efvPosition;

  @NonNull
  public final EditFormView efvTimeLimit;

  @NonNull
  public final EditText etAffectRange;

  @NonNull
  public final EditText etBlockReason;

  @NonNull
  public final EditText etName;

  /**
   * This is a whole nested binding for the shared top-bar layout, not a view; the bar's views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutBaseTopBarBinding header;

  @NonNull
  public final UploadView uploadViewImg;

  @NonNull
  public final UploadView uploadViewVideo;

  @Bindable
  protected ReportParam mParam;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReport, Button btnSaveDraft, EditFormView efvAcceptanceUnit,
      EditFormView efvApprover, EditFormView efvMatter, EditFormView efvPosition,
      EditFormView efvTimeLimit, EditText etAffectRange, EditText etBlockReason, EditText etName,
      LayoutBaseTopBarBinding header, UploadView uploadViewImg, UploadView uploadViewVideo) {
    // The impl passes 1 here because the header is the one observed child.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.btnSaveDraft = btnSaveDraft;
    this.efvAcceptanceUnit = efvAcceptanceUnit;
    this.efvApprover = efvApprover;
    this.efvMatter = efvMatter;
    this.efvPosition = efvPosition;
    this.efvTimeLimit = efvTimeLimit;
    this.etAffectRange = etAffectRange;
    this.etBlockReason = etBlockReason;
    this.etName = etName;
    this.header = header;
    this.uploadViewImg = uploadViewImg;
    this.uploadViewVideo = uploadViewVideo;
  }

  /**
   * Implemented in the subclass, which marks the param-dependent views dirty and schedules a
   * rebind.
   */
  public abstract void setParam(@Nullable ReportParam param);

  @Nullable
  public ReportParam getParam() {
    // Null until setParam has been called with an object.
    return mParam;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component; the deprecated overloads take one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_report layout.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
