/*
 * Connects the login screen's root layout to two nested bindings: one for the password form and
 * one for the SMS-code form, both included inside layoutLogin. The outer binding holds no
 * variables of its own. It passes invalidation, the lifecycle owner and pending-binding checks on
 * to login1 and login2. It records a dirty bit when either child reports a whole-binding change,
 * and on executeBindings it clears its own bits and lets each child run its pending work.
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

/**
 * The two forms are included inside layoutLogin (slot 1), so that view carries binding_1.
 */
public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is layoutLogin, 2 and 3 are the included form bindings,
        // and 4 to 7 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The includes hang off slot 1, so mapBindings builds a LayoutLoginPasswordBinding into
        // slot 2 and a LayoutLoginSmsBinding into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_login_password", "layout_login_sms"},
            new int[] {2, 3},
            new int[] {R.layout.layout_login_password, R.layout.layout_login_sms});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_check_login, 4);
        sViewsWithIds.put(R.id.cb_agreement, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts into the public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 makes login1 field 0 and login2 field 1, which is how
        // onFieldChange tells them apart; the arguments follow the superclass parameter order, so
        // the slot indices jump around.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.draroria.module_main.databinding.LayoutLoginPasswordBinding) bindings[2]
            , (com.draroria.module_main.databinding.LayoutLoginSmsBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the binding tags after mapping leaves the view tags free for other use.
        this.layoutLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child as a contained binding makes its changes arrive here through
        // onFieldChange.
        setContainedBinding(this.login1);
        setContainedBinding(this.login2);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full refresh of this binding also refreshes
        // both forms.
        login1.invalidateAll();
        login2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own bits, so a child with queued work keeps this binding pending even
        // when its own flags are zero.
        if (login1.hasPendingBindings()) {
            return true;
        }
        if (login2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested forms observe against the same owner as this binding.
        login1.setLifecycleOwner(lifecycleOwner);
        login2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogin1((com.draroria.module_main.databinding.LayoutLoginPasswordBinding) object, fieldId);
            case 1 :
                return onChangeLogin2((com.draroria.module_main.databinding.LayoutLoginSmsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin1(com.draroria.module_main.databinding.LayoutLoginPasswordBinding Login1, int fieldId) {
        // Only BR._all, a whole-binding change, marks bit 0x1; any narrower field id is reported
        // as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogin2(com.draroria.module_main.databinding.LayoutLoginSmsBinding Login2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view of this layout depends on the bits, so they are only cleared; the real work
            // is what the children's own passes do.
            mDirtyFlags = 0;
        }
        executeBindingsOn(login1);
        executeBindingsOn(login2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login1
        flag 1 (0x2L): login2
        flag 2 (0x4L): null
    flag mapping end*/
}
