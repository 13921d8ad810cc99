/*
 * Finds the image and video upload views in an inflated fragment_upload tree and hands them to the
 * parent class. mapBindings walks the tree into three slots, the private constructor casts slots 1
 * and 2 into the parent's fields and keeps slot 0 as the root, then invalidateAll requests a first
 * rebind. Because the layout has no variables, executeBindings only clears mDirtyFlags, so
 * hasPendingBindings is true only until that pass runs.
 */
package com.draroria.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroria.module_mine.R;

/**
 * Binds fragment_upload: the image and the video upload views, found by id.
 */
public class FragmentUploadBindingImpl extends FragmentUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 come from view ids and slot 0 is the root, which is why mapBindings is
        // given 3.
        sViewsWithIds = new android.util.SparseIntArray();
        // upload_view_img takes slot 1 and upload_view_video slot 2, which the private constructor
        // passes on in that same order.
        sViewsWithIds.put(R.id.upload_view_img, 1);
        sViewsWithIds.put(R.id.upload_view_video, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flag 0x1L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order equals the parent's parameter order here: bindings[1] is the image view,
        // bindings[2] the video view.
        super(bindingComponent, root, 0
            , (com.draroria.library_common.widget.UploadView) bindings[1]
            , (com.draroria.library_common.widget.UploadView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain root tag mapBindings read to recognize this layout; setRootTag then
        // holds the binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the rebind it requests works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The sole flag, 0x1L; any non-zero value counts as pending.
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
        // No observable fields are tracked (count 0), so no change ever dirties this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is kept, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views to update; clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
