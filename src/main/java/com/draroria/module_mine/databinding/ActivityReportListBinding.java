/*
 * Declares the binding for activity_report_list, which has a MagicIndicator, a ViewPager and an
 * included top bar exposed as its own LayoutBaseTopBarBinding. The constructor stores the three
 * parts once; the static overloads inflate or bind that layout. Each overload without a component
 * delegates with DataBindingUtil's default component, so the two deprecated variants carry the
 * real work.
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

public abstract class ActivityReportListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @NonNull
  public final ViewPager vp;

  /**
   * The subclass supplies the views already found in the tree; this constructor only stores them
   * after passing the count to ViewDataBinding.
   */
  protected ActivityReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, LayoutBaseTopBarBinding topBar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.topBar = topBar;
    this.vp = vp;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's root and attach choice; when attachToRoot is true the tree is
    // already in root on return.
    return ViewDataBinding.<ActivityReportListBinding>inflateInternal(inflater, R.layout.activity_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives no parent, so the returned root is unattached and must be placed by the caller, for
    // example through setContentView.
    return ViewDataBinding.<ActivityReportListBinding>inflateInternal(inflater, R.layout.activity_report_list, null, false, component);
  }

  public static ActivityReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from activity_report_list; the layout id tells the lookup which
    // binding type to produce for the cast.
    return (ActivityReportListBinding)bind(component, view, R.layout.activity_report_list);
  }
}
