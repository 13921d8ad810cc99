/*
 * Declares the views of a dealt-details layout and the bindable NodeDetailsBean behind them. The
 * layout has the same ten FieldLayout rows, two Banners and attachment RecyclerView as the
 * node-details layout, plus an action bar, a LinearLayout named daiBan, image and video containers
 * and a trailing gap view. A subclass supplies setDetail, which stores the bean and schedules the
 * rebind that fills the rows; getDetail returns the last bean set, or null. The static inflate and
 * bind overloads all resolve to fragment_dealt_details, and the non-deprecated ones pass the
 * default binding component.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class FragmentDealtDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerVideo;

  @NonNull
  public final LinearLayout daiBan;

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
  public final View lastGap;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rvAttachmentDoc;

  /**
   * Written only through the subclass's setDetail; being bindable lets
   * notifyPropertyChanged(BR.detail) reach observers.
   */
  @Bindable
  protected NodeDetailsBean mDetail;

  /**
   * Eighteen views are passed in a fixed order, which the subclass must follow when it casts its
   * binding slots.
   */
  protected FragmentDealtDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionBar, Banner banner, Banner bannerVideo,
      LinearLayout daiBan, FieldLayout fdAffectRange, FieldLayout fdDays, FieldLayout fdDraroriaName,
      FieldLayout fdLocation, FieldLayout fdName, FieldLayout fdNodeStatus,
      FieldLayout fdProjectName, FieldLayout fdReceiptOrg, FieldLayout fdReportDate,
      FieldLayout fdReporter, View lastGap, LinearLayout llImage, LinearLayout llVideo,
      RecyclerView rvAttachmentDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banner = banner;
    this.bannerVideo = bannerVideo;
    this.daiBan = daiBan;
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
    this.lastGap = lastGap;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.rvAttachmentDoc = rvAttachmentDoc;
  }

  /**
   * Implementations store the bean and request a rebind; a null bean is accepted.
   */
  public abstract void setDetail(@Nullable NodeDetailsBean detail);

  @Nullable
  public NodeDetailsBean getDetail() {
    // Returns null until setDetail has been called.
    return mDetail;
  }

  @NonNull
  public static FragmentDealtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealtDetailsBinding>inflateInternal(inflater, R.layout.fragment_dealt_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealtDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent view, the root is inflated detached and attached to nothing.
    return ViewDataBinding.<FragmentDealtDetailsBinding>inflateInternal(inflater, R.layout.fragment_dealt_details, null, false, component);
  }

  public static FragmentDealtDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealtDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from fragment_dealt_details and narrows it to this
    // type.
    return (FragmentDealtDetailsBinding)bind(component, view, R.layout.fragment_dealt_details);
  }
}
