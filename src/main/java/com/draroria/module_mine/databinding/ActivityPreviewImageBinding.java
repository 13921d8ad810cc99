/*
 * Exposes the four views of the activity_preview_image layout as final fields and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each factory that takes no component passes DataBindingUtil's default component to its sibling
 * overload. Two paths end in inflateInternal and one in bind, all with the same layout id. The
 * fields are set once in the constructor and are marked non-null, so callers can use them as soon
 * as a factory returns.
 */
package com.draroria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draroria.module_mine.R;

public abstract class ActivityPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout ibBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Only subclasses call this; _localFieldCount goes unchanged to ViewDataBinding and gives how
   * many observed fields the subclass tracks.
   */
  protected ActivityPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, LinearLayout ibBack, TextView tvTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged; with a non-null root and attachToRoot
    // false, the root only supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, null, false, component);
  }

  public static ActivityPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_preview_image; that layout id is passed so the
    // lookup is made against this layout.
    return (ActivityPreviewImageBinding)bind(component, view, R.layout.activity_preview_image);
  }
}
