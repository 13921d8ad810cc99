/*
 * Gives callers typed access to the fragment_upload tree: one UploadView for images and one for
 * video, both final fields. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, with or without a parent, and the bind overloads reach the base bind call with
 * the same id. The subclass that finds both views by id fills the protected constructor, image
 * view first.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.widget.UploadView;
import com.draroria.module_mine.R;

/**
 * View references for fragment_upload: the image and the video upload views.
 */
public abstract class FragmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final UploadView uploadViewImg;

  @NonNull
  public final UploadView uploadViewVideo;

  /**
   * Takes the image view then the video view; the subclass passes slots 1 and 2 in that order.
   */
  protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UploadView uploadViewImg, UploadView uploadViewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadViewImg = uploadViewImg;
    this.uploadViewVideo = uploadViewVideo;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root returns detached, and the caller has to add it to a container.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
  }

  public static FragmentUploadBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view inflated from fragment_upload.
    return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
  }
}
