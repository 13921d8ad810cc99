/*
 * Binds the confirm screen's layout to a CirculationParam: the problem EditText shows the param's
 * comment, and edits made in it are written back through setComment. The constructor fills an
 * eighteen-slot bindings array from the view tree, passes each view to the parent in the order its
 * constructor declares, registers the included top bar and marks everything dirty. Setting the
 * param or a whole top-bar change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the instance lock, rewrites the text and installs the watcher
 * only when their bits say so, then rebinds the top bar.
 */
package com.draroria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.draroria.library_common.R;
import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_main.widget.EditFormView;
import com.draroria.module_mine.BR;
import com.draroria.module_mine.model.bean.CirculationParam;

public class ActivityToDoConfirmBindingImpl extends ActivityToDoConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root LinearLayout, 1 the problem EditText, 2 the included top
        // bar, and 3 to 17 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root (slot 0) includes layout_base_top_bar; its binding goes in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {2},
            new int[] {R.layout.layout_base_top_bar});
        // Slot numbers here must match the casts in the private constructor; for example
        // tv_vote_up_count is slot 12 and is passed as tvVoteUpCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draroria.module_mine.R.id.rg_layout, 3);
        sViewsWithIds.put(com.draroria.module_mine.R.id.rb_resolve, 4);
        sViewsWithIds.put(com.draroria.module_mine.R.id.rb_unresolve, 5);
        sViewsWithIds.put(com.draroria.module_mine.R.id.ll_receipt_person, 6);
        sViewsWithIds.put(com.draroria.module_mine.R.id.choose_receipt_person, 7);
        sViewsWithIds.put(com.draroria.module_mine.R.id.efv_time_limit, 8);
        sViewsWithIds.put(com.draroria.module_mine.R.id.description, 9);
        sViewsWithIds.put(com.draroria.module_mine.R.id.tv_problem_input_status, 10);
        sViewsWithIds.put(com.draroria.module_mine.R.id.fragment_container, 11);
        sViewsWithIds.put(com.draroria.module_mine.R.id.tv_vote_up_count, 12);
        sViewsWithIds.put(com.draroria.module_mine.R.id.tv_vote_down_count, 13);
        sViewsWithIds.put(com.draroria.module_mine.R.id.ll_upload, 14);
        sViewsWithIds.put(com.draroria.module_mine.R.id.close_prompt, 15);
        sViewsWithIds.put(com.draroria.module_mine.R.id.cancel, 16);
        sViewsWithIds.put(com.draroria.module_mine.R.id.submit, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etProblemandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of circulationParam.comment
            //         is circulationParam.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etProblem);
            // localize variables for thread safety
            // circulationParam
            CirculationParam circulationParam = mCirculationParam;
            // circulationParam != null
            boolean circulationParamJavaLangObjectNull = false;

            // If no param is set the edit is not stored anywhere.
            circulationParamJavaLangObjectNull = (circulationParam) != (null);
            if (circulationParamJavaLangObjectNull) {

                circulationParam.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityToDoConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must equal the slot count used in sIncludes and the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityToDoConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not slot order: cancel is slot 16, submit 17, and
        // slots 13 and 12 go to tvVoteDownCount and tvVoteUpCount in that order.
        super(bindingComponent, root, 1
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[9]
            , (EditFormView) bindings[8]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[17]
            , (LayoutBaseTopBarBinding) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            );
        this.etProblem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Rebinds the top bar requests are routed through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Leaves the flags at 0x4 so the first pass sets the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both tests in executeBindings, so every bound view is
                // rewritten.
                mDirtyFlags = 0x4L;
        }
        // The top bar has its own flags and needs its own invalidation.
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
        // Work still pending in the top bar makes this binding pending as well.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than circulationParam returns false with no effect; a value of the wrong
        // type throws ClassCastException.
        if (BR.circulationParam == variableId) {
            setCirculationParam((CirculationParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCirculationParam(@Nullable CirculationParam circulationParam) {
        // A null param is allowed; the next pass then clears the EditText.
        this.mCirculationParam = circulationParam;
        synchronized(this) {
            // Example: flags 0 become 0x2, which passes the 0x6 test but not 0x4, so only the text
            // is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.circulationParam);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included top bar on the same lifecycle owner as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutBaseTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutBaseTopBarBinding topBarBinding, int fieldId) {
        // Only a whole-object change of the top bar sets bit 0x1.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps bits set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // circulationParam
        CirculationParam circulationParam = mCirculationParam;
        // circulationParam.comment
        java.lang.String circulationParamComment = null;
        // circulationParam != null
        boolean circulationParamJavaLangObjectNull = false;

        circulationParamJavaLangObjectNull = (circulationParam) != (null);

        // 0x6 is circulationParam (0x2) or invalidateAll (0x4); the comment is read only when the
        // param is non-null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (circulationParamJavaLangObjectNull) {
                // read circulationParam.comment
                circulationParamComment = circulationParam.getComment();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.etProblem, circulationParamComment);
        }
        // Only a full invalidation installs the watcher, so a param change reuses the listener
        // already attached.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etProblem, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , etProblemandroidTextAttrChanged);
        }
        // The top bar's 0x1 bit matches neither mask above, so its updates happen only through
        // this call.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): circulationParam
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
