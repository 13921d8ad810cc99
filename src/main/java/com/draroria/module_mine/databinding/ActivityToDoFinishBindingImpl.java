/*
 * Implements the finish-layout binding. It maps the inflated tree into typed handles and passes
 * invalidation, pending-work checks and the lifecycle owner on to the included top bar. It accepts
 * a CirculationParam through setVariable or the setter and keeps it for getCirculationParam, but
 * executeBindings reads no variable: it only clears the dirty bits and runs the top bar's pass.
 */
package com.draroria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.R;
import com.draroria.module_mine.BR;
import com.draroria.module_mine.model.bean.CirculationParam;

public class ActivityToDoFinishBindingImpl extends ActivityToDoFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the top bar include, and 2 to 6 the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_base_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draroria.module_mine.R.id.choose_finish_way, 2);
        sViewsWithIds.put(com.draroria.module_mine.R.id.choose_receipt_person, 3);
        sViewsWithIds.put(com.draroria.module_mine.R.id.fragment_container, 4);
        sViewsWithIds.put(com.draroria.module_mine.R.id.cancel, 5);
        sViewsWithIds.put(com.draroria.module_mine.R.id.submit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityToDoFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-element array once, and the private constructor reads each view
        // back by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityToDoFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the top bar as local field 0. The cast indices must match the slots
        // above; for example, submit is slot 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.draroria.library_common.databinding.LayoutBaseTopBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the top bar so its change events reach onFieldChange.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Starts with a full refresh so the top bar binds on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, because a full refresh covers them.
                mDirtyFlags = 0x4L;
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
        // The child's pending work counts as this binding's own.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the stored param unchanged.
        if (BR.circulationParam == variableId) {
            setCirculationParam((CirculationParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind, since no view here
     * reads the value.
     */
    public void setCirculationParam(@Nullable CirculationParam CirculationParam) {
        this.mCirculationParam = CirculationParam;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the top bar observes with the same lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, exists.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.draroria.library_common.databinding.LayoutBaseTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.draroria.library_common.databinding.LayoutBaseTopBarBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock ends this pass's own work; the top bar then applies
        // its own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): circulationParam
        flag 2 (0x4L): null
    flag mapping end*/
}
