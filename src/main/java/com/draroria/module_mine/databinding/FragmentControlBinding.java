/*
 * Declares the views of a node-details layout, which are two Banners, ten FieldLayout rows and an
 * attachment RecyclerView, plus a bindable NodeDetailsBean that supplies their values. Subclasses
 * implement setDetail to store the bean and schedule a rebind. getDetail returns whatever was last
 * set, or null before that. The static inflate and bind methods all resolve to the
 * fragment_control layout, and the non-deprecated forms pass the default binding component.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.library_common.widget.FieldLayout;
import com.draroria.module_mine.R;
import com.draroria.module_mine.model.bean.NodeDetailsBean;
import com.youth.banner.Banner;

public abstract class FragmentControlBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerVideo;

  @NonNull
  public final FieldLayout fdAffectRange;

  @NonNull
  public final FieldLayout fdDays;

  @NonNull
  public final FieldLayout fdDraroriaName;

  @NonNull
  public final FieldLayout fdLocation;

  @NonNull
  public final FieldLayout fdName;

  @NonNull
  public final FieldLayout fdNodeStatus;

  @NonNull
  public final FieldLayout fdProjectName;

  @NonNull
  public final FieldLayout fdReceiptOrg;

  @NonNull
  public final FieldLayout fdReportDate;

  @NonNull
  public final FieldLayout fdReporter;

  @NonNull
  public final RecyclerView rvAttachmentDoc;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.detail) from setDetail reaches observers;
   * being protected, only subclasses write it.
   */
  @Bindable
  protected NodeDetailsBean mDetail;

  /**
   * Views arrive already resolved and cast; the parameter order must match the order in which the
   * subclass passes its binding slots.
   */
  protected FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Banner bannerVideo, FieldLayout fdAffectRange, FieldLayout fdDays,
      FieldLayout fdDraroriaName, FieldLayout fdLocation, FieldLayout fdName,
      FieldLayout fdNodeStatus, FieldLayout fdProjectName, FieldLayout fdReceiptOrg,
      FieldLayout fdReportDate, FieldLayout fdReporter, RecyclerView rvAttachmentDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerVideo = bannerVideo;
    this.fdAffectRange = fdAffectRange;
    this.fdDays = fdDays;
    this.fdDraroriaName = fdDraroriaName;
    this.fdLocation = fdLocation;
    this.fdName = fdName;
    this.fdNodeStatus = fdNodeStatus;
    this.fdProjectName = fdProjectName;
    this.fdReceiptOrg = fdReceiptOrg;
    this.fdReportDate = fdReportDate;
    this.fdReporter = fdReporter;
    this.rvAttachmentDoc = rvAttachmentDoc;
  }

  /**
   * Implementations store the bean and request a rebind; a null bean is accepted and leads to null
   * or empty values being bound.
   */
  public abstract void setDetail(@Nullable NodeDetailsBean detail);

  @Nullable
  public NodeDetailsBean getDetail() {
    return mDetail;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component configured through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, null, false, component);
  }

  public static FragmentControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_control and narrows the
    // type.
    return (FragmentControlBinding)bind(component, view, R.layout.fragment_control);
  }
}
