/*
 * Builds the report list binding; its shape matches the detail screen: root in slot 0, included
 * top bar binding in slot 1, indicator in 2 and pager in 3. The top bar is both a contained
 * binding and observed local field 0. A BR._all notice from it sets dirty bit 0x1, and
 * invalidateAll sets 0x2 and also invalidates the top bar. Pending checks, lifecycle owner and the
 * bind pass all reach into topBar, so the included layout never lags behind this one.
 */
package com.draroria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.draroria.module_mine.R;
import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.BR;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityReportListBindingImpl extends ActivityReportListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes the top bar layout from library_common, and its binding is stored
    // at index 1 of the four-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"layout_base_top_bar"},
      new int[] {1},
      new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
    sViewsWithIds = new SparseIntArray();
    // Indices 2 and 3 must match the casts in the private constructor, bindings[2] as
    // MagicIndicator and bindings[3] as ViewPager.
    sViewsWithIds.put(R.id.magic_indicator, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 gives topBar local field id 0; onFieldChange routes that id to onChangeTopBar.
    super(bindingComponent, root, 1
        , (MagicIndicator) bindings[2]
        , (LayoutBaseTopBarBinding) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as topBar's container, so rebind requests from the top bar are passed
    // up here.
    setContainedBinding(this.topBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns, not ORs: an earlier 0x1 is dropped, because a full invalidation covers it.
        mDirtyFlags = 0x2L;
    }
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports true if either this binding or the included top bar still has work.
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the nested binding on the same lifecycle owner as this one.
    topBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((LayoutBaseTopBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * For fieldId BR._all, flags go from 0x0 to 0x1 and the method returns true; every other id
   * returns false and leaves the flags as they are.
   */
  private boolean onChangeTopBar(LayoutBaseTopBarBinding TopBar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared before the top bar runs, so a change it raises during its own bind marks
    // this binding dirty again.
    executeBindingsOn(topBar);
  }
  /**
   * After construction only the values 0, 0x1, 0x2 or 0x3 can occur, one bit per flag in the
   * mapping below.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): null
    flag mapping end*/
}
