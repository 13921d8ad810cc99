/*
 * Concrete binding for activity_setting that also owns the binding of the included top bar. The
 * constructor maps the view tree into four slots: 0 is the root, 1 the top bar, 2 the feedback
 * layout and 3 the logout text. It hands these to the parent and registers the top bar as a
 * contained binding. mDirtyFlags holds the state: bit 0x1 marks a top bar change and bit 0x2 a
 * full invalidation. Invalidation, pending checks, binding and the lifecycle owner are all
 * forwarded to the top bar as well.
 */
package com.draroria.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draroria.module_main.BR;
import com.draroria.module_main.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 0. Its name, target slot 1 and layout id are
        // given as parallel arrays, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {1},
            new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
        // Views that have a plain id but no binding are found by id and stored in the listed
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_feed_back, 2);
        sViewsWithIds.put(R.id.tv_logout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the top bar, observed as field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.draroria.library_common.databinding.LayoutBaseTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings matched, before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        // Links the top bar to this binding so its rebinds run through this one. This relies on
        // topBar having been assigned in super().
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the flags, which onChangeTopBar updates with a
                // read-modify-write.
                mDirtyFlags = 0x2L;
        }
        // Marks the included bar dirty too; otherwise it would keep stale values after a full
        // invalidation.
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
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included layout observes with this owner's lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.draroria.library_common.databinding.LayoutBaseTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.draroria.library_common.databinding.LayoutBaseTopBarBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR keeps bit 0x2 if a full invalidation is still pending. Returning true
                    // makes the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the top bar binds, so a change that arrives during its bind
        // sets a bit again instead of being wiped.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
