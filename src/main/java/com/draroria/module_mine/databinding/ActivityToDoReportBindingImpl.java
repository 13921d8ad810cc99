/*
 * Connects the report screen's views to a CirculationParam and keeps the opinion text in step in
 * both directions. setCirculationParam marks bit 0x2 and schedules a pass. executeBindings then
 * copies the comment into etOpinion, installs the text watcher only on a full invalidate (bit 0x4)
 * and lets the top bar run its own pass. Edits flow back through etOpinionTextAttrChanged into
 * whichever param is current.
 */
package com.draroria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draroria.library_common.R;
import com.draroria.module_mine.BR;
import com.draroria.module_mine.model.bean.CirculationParam;

/**
 * Binding for the report screen: the opinion field is two-way bound to circulationParam.comment,
 * and the included top bar is a child binding watched as local field 0.
 */
public class ActivityToDoReportBindingImpl extends ActivityToDoReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 9 slots are shared by the root (0), the opinion EditText (1), the included top bar
        // (2) and the id-mapped views (3 to 8), so the count must match the highest index plus
        // one.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Registers the include under the root at slot 0, putting the top bar's binding in slot 2
        // and naming layout_base_top_bar from the common module's resources.
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {2},
            new int[] {R.layout.layout_base_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.draroria.module_mine.R.id.tv_opinion_input_status, 3);
        sViewsWithIds.put(com.draroria.module_mine.R.id.choose_receipt_org, 4);
        sViewsWithIds.put(com.draroria.module_mine.R.id.choose_receipt_person, 5);
        sViewsWithIds.put(com.draroria.module_mine.R.id.fragment_container, 6);
        sViewsWithIds.put(com.draroria.module_mine.R.id.cancel, 7);
        sViewsWithIds.put(com.draroria.module_mine.R.id.submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityToDoReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityToDoReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the top bar; that is the id onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.draroria.library_common.databinding.LayoutBaseTopBarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.etOpinion.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. On its own it re-installs the text watcher and,
                // through the 0x6 mask, refreshes the text; the top bar is invalidated directly
                // below.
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
        // Pending work in the child counts too, so a clean parent over a dirty top bar still
        // reports true.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the layout has no such variable. A
        // value of the wrong type for circulationParam fails at the cast.
        if (BR.circulationParam == variableId) {
            setCirculationParam((CirculationParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCirculationParam(@Nullable CirculationParam CirculationParam) {
        this.mCirculationParam = CirculationParam;
        synchronized(this) {
            // Uses OR rather than assignment, so a full refresh (0x4) set earlier and not yet run
            // is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.circulationParam);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and
        // returns false.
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
            // Copying and then clearing under the lock means a flag set during this pass survives
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String circulationParamComment = null;
        com.draroria.module_mine.model.bean.CirculationParam circulationParam = mCirculationParam;

        // Mask 0x6 covers the param bit and the full-refresh bit. A new param gives 0x2 & 0x6 =
        // 0x2, so the text is refreshed; a top-bar-only change gives 0x1 & 0x6 = 0, so this step
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (circulationParam != null) {
                    // read circulationParam.comment
                    circulationParamComment = circulationParam.getComment();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOpinion, circulationParamComment);
        }
        // 0x2 & 0x4 = 0, so replacing the param does not re-install the watcher; it is added only
        // on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOpinion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOpinionTextAttrChanged);
        }
        executeBindingsOn(topBar);
    }
    private  InverseBindingListener etOpinionTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of circulationParam.comment
            //         is circulationParam.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOpinion);
            // localize variables for thread safety
            // circulationParam
            com.draroria.module_mine.model.bean.CirculationParam circulationParam = mCirculationParam;
            // circulationParam != null
            boolean circulationParamJavaLangObjectNull = false;



            // The null check works on the local copy of mCirculationParam taken above, so a param
            // swapped in meanwhile cannot come between the check and the write.
            circulationParamJavaLangObjectNull = (circulationParam) != (null);
            if (circulationParamJavaLangObjectNull) {


                // When no param is set, the typed text stays only in the EditText and is stored
                // nowhere else.
                circulationParam.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): circulationParam
        flag 2 (0x4L): null
    flag mapping end*/
}
