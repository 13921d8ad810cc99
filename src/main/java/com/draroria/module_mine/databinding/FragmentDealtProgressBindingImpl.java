/*
 * Finds the list in an inflated fragment_dealt_progress tree and hands it to the parent class. The
 * public constructor lets mapBindings walk the tree into a two-slot array, the private one casts
 * the slots into fields, and invalidateAll then asks for a first rebind. With no variables in the
 * layout, executeBindings only clears mDirtyFlags, so hasPendingBindings is true from construction
 * or invalidateAll until that pass runs.
 */
package com.draroria.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroria.module_mine.R;

/**
 * Binds fragment_dealt_progress: only the progress list, found by id.
 */
public class FragmentDealtProgressBindingImpl extends FragmentDealtProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 comes from view ids and slot 0 is the root, which is why mapBindings is
        // given 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.rv goes to slot 1, which the private constructor casts to RecyclerView as
        // bindings[1].
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flag 0x1L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDealtProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDealtProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag the layout put on the root so mapBindings could recognize it;
        // setRootTag then stores this binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so any non-zero value means a rebind is still owed.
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
        // Nothing observable is tracked (field count 0 above), so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply to the views; clearing the flag is what turns hasPendingBindings
            // false after the pass.
            mDirtyFlags = 0;
        }
    }
}
