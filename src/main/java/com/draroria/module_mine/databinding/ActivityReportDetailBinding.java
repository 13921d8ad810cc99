/*
 * Holds the three parts of the activity_report_detail layout: a MagicIndicator, a ViewPager and
 * the nested binding of an included top bar. Through topBar, callers reach the top bar's own views
 * as typed fields instead of a plain View. Every static inflate and bind overload targets that one
 * layout id, and the overloads without a component fill in DataBindingUtil's default one. The
 * fields are assigned once in the constructor and are final.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @NonNull
  public final ViewPager vp;

  /**
   * _localFieldCount is handed to ViewDataBinding; the concrete subclass passes 1 so that topBar
   * can be observed as a field.
   */
  protected ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, LayoutBaseTopBarBinding topBar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.topBar = topBar;
    this.vp = vp;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate ends here; attachToRoot true adds the inflated tree to root
    // before the binding is returned.
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the result has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
  }

  public static ActivityReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from activity_report_detail fit this cast; the layout id picks the
    // matching binding type.
    return (ActivityReportDetailBinding)bind(component, view, R.layout.activity_report_detail);
  }
}
