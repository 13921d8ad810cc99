/*
 * Declares typed view handles for the location picker layout, an ImageView and a MapView, along
 * with the factories that produce a binding. inflate builds the views from
 * R.layout.activity_pick_location, and bind wraps a view tree already inflated from that layout.
 * Both routes end in ViewDataBinding, which picks the concrete subclass for the layout.
 */
package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;
import com.example.map_library.MapView;

/**
 * Binding for activity_pick_location: the map and the locate button.
 */
public abstract class ActivityPickLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final MapView mapView;

  protected ActivityPickLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPosition, MapView mapView) {
    // _localFieldCount is the number of observable slots the subclass watches; the impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPosition = ivPosition;
    this.mapView = mapView;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickLocationBinding>inflateInternal(inflater, R.layout.activity_pick_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters from the XML are not
    // resolved against any container.
    return ViewDataBinding.<ActivityPickLocationBinding>inflateInternal(inflater, R.layout.activity_pick_location, null, false, component);
  }

  public static ActivityPickLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_pick_location layout.
    return (ActivityPickLocationBinding)bind(component, view, R.layout.activity_pick_location);
  }
}
