/*
 * Finds the password login views in a single traversal and passes them to the abstract binding by
 * position. The static map assigns slots 1 to 10 by view id, and the root LinearLayout takes slot
 * 0, which is why mapBindings gets a count of 11. There are no variables or observed fields, so a
 * binding pass only resets the dirty bit that invalidateAll sets.
 */
package com.draroria.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroria.module_main.R;

public class LayoutLoginPasswordBindingImpl extends LayoutLoginPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_pwd, 2);
        sViewsWithIds.put(R.id.iv_img_pwd, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.constraint_layout2, 5);
        sViewsWithIds.put(R.id.et_img_code, 6);
        sViewsWithIds.put(R.id.iv_img_code, 7);
        sViewsWithIds.put(R.id.cb_remember_account, 8);
        sViewsWithIds.put(R.id.forget_password, 9);
        sViewsWithIds.put(R.id.btn_login1, 10);
    }

    public LayoutLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes llPswLogin. The three EditTexts sit in slots 1, 2 and 6, so a
        // misordered argument would compile and run, pointing etPwd at the view in slot 6, for
        // example.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // The root doubles as llPswLogin, so its tag is cleared here; setRootTag then records this
        // binding on the root for later lookups.
        this.llPswLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists. Any nonzero value makes hasPendingBindings report work
                // until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and reports it as set, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
