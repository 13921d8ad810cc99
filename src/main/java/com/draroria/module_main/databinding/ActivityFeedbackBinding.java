/*
 * Holds typed, final references to the feedback screen's views plus the bindable FeedBackParam,
 * and creates instances only through the static inflate and bind entry points. The overloads
 * without a component argument pass DataBindingUtil's default one. Every path ends in the base
 * class's inflateInternal or bind, keyed by the activity_feedback layout id. View fields are set
 * once by the constructor and only read afterwards. The parameter is left to the subclass's setter
 * to fill and is read back through getFeedBackParam.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.library_common.widget.UploadView;
import com.draroria.module_main.R;
import com.draroria.module_main.model.param.FeedBackParam;

/**
 * Binding for activity_feedback; the subclass binds etProblem two-way to
 * feedBackParam.content.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etProblem;

  /**
   * This is the binding of the included top bar layout, not a plain view, so the bar's own views
   * are reached through its fields.
   */
  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProblemInputStatus;

  @NonNull
  public final UploadView uploadViewImg;

  /**
   * Stays null until setFeedBackParam runs. The inverse text listener copies edits into it only
   * while it is non-null.
   */
  @Bindable
  protected FeedBackParam mFeedBackParam;

  /**
   * Receives views the subclass has already resolved from the inflated layout. The subclass passes
   * 1 as _localFieldCount, the one tracked field being the top bar.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etProblem, LayoutBaseTopBarBinding topBar, TextView tvAbnormal,
      TextView tvExperience, TextView tvOther, TextView tvProblemInputStatus,
      UploadView uploadViewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etProblem = etProblem;
    this.topBar = topBar;
    this.tvAbnormal = tvAbnormal;
    this.tvExperience = tvExperience;
    this.tvOther = tvOther;
    this.tvProblemInputStatus = tvProblemInputStatus;
    this.uploadViewImg = uploadViewImg;
  }

  /**
   * The subclass stores the value, marks the text for refresh, notifies BR.feedBackParam and
   * schedules a rebind.
   */
  public abstract void setFeedBackParam(@Nullable FeedBackParam feedBackParam);

  @Nullable
  public FeedBackParam getFeedBackParam() {
    return mFeedBackParam;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the new view only when attachToRoot is true.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
