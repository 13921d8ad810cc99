/*
 * Holds the to-do details screen's MagicIndicator and ViewPager handles. It also supplies inflate
 * and bind helpers tied to R.layout.activity_todo_details. Construction only stores the three
 * handles. The overload chosen decides the component: the ones not marked deprecated pass
 * DataBindingUtil's default.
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

/**
 * Binding for activity_todo_details; topBar is a nested binding for the included top bar layout.
 */
public abstract class ActivityTodoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutBaseTopBarBinding topBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Values arrive already mapped from the layout; the fields are final and set only here.
   */
  protected ActivityTodoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, LayoutBaseTopBarBinding topBar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.topBar = topBar;
    this.vp = vp;
  }

  @NonNull
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoDetailsBinding>inflateInternal(inflater, R.layout.activity_todo_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving placement of the root to the caller.
    return ViewDataBinding.<ActivityTodoDetailsBinding>inflateInternal(inflater, R.layout.activity_todo_details, null, false, component);
  }

  public static ActivityTodoDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component; the cast in the overload below requires a matching
    // root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view inflated from activity_todo_details.
    return (ActivityTodoDetailsBinding)bind(component, view, R.layout.activity_todo_details);
  }
}
