/*
 * Builds the report detail binding and also manages the included top bar binding. mapBindings
 * fills four slots: the root LinearLayout in 0, the top bar binding in 1, the indicator in 2 and
 * the pager in 3. The top bar is registered as a contained binding and counted as local field 0,
 * so its change notices return through onFieldChange and set bit 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to topBar as well, so the
 * nested layout is invalidated, reported and bound together with this one.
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

public class ActivityReportDetailBindingImpl extends ActivityReportDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Include table sized for four slots: view slot 0 (the root) includes layout_base_top_bar,
    // whose binding goes into slot 1 using the layout id from library_common.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"layout_base_top_bar"},
      new int[] {1},
      new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
    sViewsWithIds = new SparseIntArray();
    // Plain views with ids take the slots after the include, 2 and 3, which the constructor casts
    // back.
    sViewsWithIds.put(R.id.magic_indicator, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityReportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for topBar, which matches case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (MagicIndicator) bindings[2]
        , (LayoutBaseTopBarBinding) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of topBar, so the top bar's rebind requests are routed to
    // this binding.
    setContainedBinding(this.topBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind that has no variable behind it; topBar is invalidated too,
        // so both layers bind in the next pass.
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
    // This binding's flags are checked first; even when they are 0, a pending change in the top
    // bar still counts as pending.
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the top bar uses the same lifecycle owner as this binding.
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
   * Handles only the BR._all notice: it ORs in 0x1, so flags of 0x0 become 0x1, and it returns
   * true so a rebind follows. Any other field id returns false and leaves the flags as they are.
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
    // Runs the top bar's pending bindings in this same pass, after this binding's own flags are
    // reset.
    executeBindingsOn(topBar);
  }
  /**
   * The constructor replaces this with 0x2; after that, 0x1 marks a top bar change, 0x2 a full
   * invalidation, and executeBindings resets both to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): null
    flag mapping end*/
}
