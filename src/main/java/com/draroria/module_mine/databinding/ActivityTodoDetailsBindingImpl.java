/*
 * Binds an activity layout whose root LinearLayout includes a shared top-bar layout next to a
 * MagicIndicator and a ViewPager. It has no variables of its own and only forwards binding work to
 * the included top bar. The constructor maps views into a four-slot array, wraps the include, then
 * calls invalidateAll, which dirties both bindings and schedules a rebind. A change reported by
 * the top bar sets flag 0x1, and executeBindings clears the flags before running the top bar's
 * pending bindings.
 */
package com.draroria.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroria.module_mine.BR;
import com.draroria.module_mine.R;

public class ActivityTodoDetailsBindingImpl extends ActivityTodoDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: layout_base_top_bar, bound into slot 1 of the
        // four-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {1},
            new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag: the indicator lands in slot 2 and the
        // pager in slot 3.
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flag 0x1L: topBar changed, flag 0x2L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTodoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTodoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing topBar, which onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.draroria.library_common.databinding.LayoutBaseTopBarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of topBar, so the include takes part in this binding's
        // rebinds.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Pending work in the included bar counts as pending for this binding too.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            // Only a whole-object change of the top bar sets the flag and is reported as handled;
            // any other field id returns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included bar's bindings after this binding's own flags are cleared.
        executeBindingsOn(topBar);
    }
}
