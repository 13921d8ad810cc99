/*
 * Collects the three texts of an inflated fragment_finishway_dialog tree and passes them to the
 * parent class. The public constructor has mapBindings walk the tree into four slots, the private
 * one casts slots 1 to 3 into the parent's fields and keeps slot 0 as the root, then invalidateAll
 * requests a first rebind. The layout has no variables, so executeBindings only clears
 * mDirtyFlags, and hasPendingBindings stays true only between an invalidation and that pass.
 */
package com.draroria.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroria.module_mine.R;

/**
 * Binds fragment_finishway_dialog: the two finish ways and cancel, found by id.
 */
public class FragmentFinishwayDialogBindingImpl extends FragmentFinishwayDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 come from view ids and slot 0 is the root, which is why mapBindings is
        // given 4.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are fixed here: tv_commonly 1, tv_emergent 2, tv_cancel 3, and the private
        // constructor must read the same numbers.
        sViewsWithIds.put(R.id.tv_commonly, 1);
        sViewsWithIds.put(R.id.tv_emergent, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flag 0x1L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFinishwayDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFinishwayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: bindings[3] becomes tvCancel,
        // bindings[1] tvCommonly, bindings[2] tvEmergent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain root tag that let mapBindings recognize the layout; setRootTag then
        // keeps this binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests finds all three fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1L; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so a change never dirties this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views to update; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
