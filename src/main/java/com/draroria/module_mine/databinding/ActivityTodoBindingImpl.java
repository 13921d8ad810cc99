/*
 * Maps the to-do list layout's views and passes all binding work on to the included top bar, since
 * the layout binds no expressions of its own. The constructor fills four slots, registers the top
 * bar as a child and invalidates. Each later rebind only clears the local flags and then runs the
 * top bar's bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.module_mine.R;
import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_mine.BR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityTodoBindingImpl extends ActivityTodoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, slot 1 the included top bar, and slots 2 and 3 the refresh
    // layout and list found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"layout_base_top_bar"},
      new int[] {1},
      new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.rcv, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityTodoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTodoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, index 0, the top bar.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (LayoutBaseTopBarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes top bar changes arrive in onFieldChange as local field 0.
    setContainedBinding(this.topBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; assigning it replaces any pending 0x1.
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
    // Pending work in the child counts as pending here too.
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
  private boolean onChangeTopBar(LayoutBaseTopBarBinding TopBar, int fieldId) {
    switch (fieldId) {
      // Only a whole-binding change sets flag 0x1; any other id returns false.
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
        // No view work depends on these flags, so they are simply cleared before the top bar
        // binds.
        mDirtyFlags = 0;
    }
    executeBindingsOn(topBar);
  }
  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): null
    flag mapping end*/
}
