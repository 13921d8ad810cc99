package com.draroria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

/**
 * Binding for fragment_mine: user header, the to-do badge and the entry rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView myReport;

  @NonNull
  public final TextView saved;

  /**
   * Unlike myReport, saved and tvSetting, this field is a RelativeLayout container rather than a
   * TextView.
   */
  @NonNull
  public final RelativeLayout toDo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvToDoCount;

  /**
   * The arguments are taken in alphabetical field order, which differs from the slot order the
   * subclass reads: clHeader comes from slot 1 and tvToDoCount from slot 7.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivAvatar, TextView myReport, TextView saved,
      RelativeLayout toDo, TextView tvDesc, TextView tvNickname, TextView tvSetting,
      TextView tvToDoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivAvatar = ivAvatar;
    this.myReport = myReport;
    this.saved = saved;
    this.toDo = toDo;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvSetting = tvSetting;
    this.tvToDoCount = tvToDoCount;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps the view, so the view should come from
    // fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
