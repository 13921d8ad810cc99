/*
 * Binds the approval screen's layout to a CirculationParam: the opinion EditText shows the param's
 * comment, and text typed into it is written back through setComment. The constructor maps the
 * inflated view tree into a bindings array, hands the views to the parent class, registers the
 * included top bar and marks everything dirty. Setters and top-bar changes set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * updates only the views whose bits are set, and then rebinds the top bar.
 */
package com.draroria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.draroria.module_mine.BR;
import com.draroria.module_mine.model.bean.CirculationParam;

public class ActivityToDoApprovalBindingImpl extends ActivityToDoApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 the opinion EditText, 2 the included top bar,
        // and 3 to 8 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) includes layout_base_top_bar, whose binding lands in slot 2; the
        // constructor casts that slot to LayoutBaseTopBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {2},
            new int[] {R.layout.layout_base_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draroria.module_mine.R.id.rg_layout, 3);
        sViewsWithIds.put(com.draroria.module_mine.R.id.rb_agree, 4);
        sViewsWithIds.put(com.draroria.module_mine.R.id.rb_disagree, 5);
        sViewsWithIds.put(com.draroria.module_mine.R.id.fragment_container, 6);
        sViewsWithIds.put(com.draroria.module_mine.R.id.cancel, 7);
        sViewsWithIds.put(com.draroria.module_mine.R.id.submit, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etOpinionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of circulationParam.comment
            //         is circulationParam.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etOpinion);
            // localize variables for thread safety
            // circulationParam
            CirculationParam circulationParam = mCirculationParam;
            // circulationParam != null
            boolean circulationParamJavaLangObjectNull = false;

            // With no param set, the typed text is read but stored nowhere.
            circulationParamJavaLangObjectNull = (circulationParam) != (null);
            if (circulationParamJavaLangObjectNull) {

                circulationParam.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityToDoApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count; mapBindings walks root and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityToDoApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the top bar, seen as local field 0 in
        // onFieldChange. Arguments follow the parent constructor's order, not slot order, so
        // cancel comes from slot 7 and submit from slot 8.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[8]
            , (LayoutBaseTopBarBinding) bindings[2]
            );
        this.etOpinion.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the top bar a child binding, so a rebind it requests is routed through this one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first executeBindings fills the EditText and installs
        // its text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x6 and the 0x4 tests in
                // executeBindings, so all views are rewritten.
                mDirtyFlags = 0x4L;
        }
        // The top bar keeps its own flags, so it is invalidated separately.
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
        // Only circulationParam is accepted; any other id returns false and changes nothing. A
        // value of another type throws ClassCastException.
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
        this.mCirculationParam = circulationParam;
        synchronized(this) {
            // Example: from flags 0 this leaves 0x2, which passes the 0x6 test but not the 0x4
            // test, so the text is rewritten while the watcher stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.circulationParam);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings then observe under the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutBaseTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutBaseTopBarBinding topBarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the top bar dirty; any other field id returns
        // false.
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
            // Taking and clearing in one locked step means changes made during binding set fresh
            // bits for the next pass instead of being lost.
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

        // 0x6 covers circulationParam (0x2) and invalidateAll (0x4); with a null param the comment
        // stays null and the EditText is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (circulationParamJavaLangObjectNull) {
                // read circulationParam.comment
                circulationParamComment = circulationParam.getComment();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.etOpinion, circulationParamComment);
        }
        // Installed only on invalidateAll, so the watcher is not re-added on every param change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etOpinion, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , etOpinionandroidTextAttrChanged);
        }
        // The top bar's 0x1 bit matches neither mask above; its changes are applied here.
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
