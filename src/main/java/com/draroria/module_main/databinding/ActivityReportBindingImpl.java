/*
 * Keeps the report form's views and a ReportParam in step. setParam stores the object and sets bit
 * 0x2, while invalidateAll sets 0x4 and also invalidates the top bar. On the next pass,
 * executeBindings reads each text field of the param into the EditFormViews and EditTexts, using
 * regionName for the position row or lbs when it is null. Only on a full invalidation does it
 * attach text watchers, whose inverse listeners copy typed text back into the current param. The
 * param itself is not observed, so setter calls made elsewhere reach the views only through
 * setParam or invalidateAll.
 */
package com.draroria.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.draroria.library_common.databinding.LayoutBaseTopBarBinding;
import com.draroria.module_main.BR;
import com.draroria.module_main.R;
import com.draroria.module_main.model.param.ReportParam;

/**
 * etName, etAffectRange and etBlockReason are two-way bound to param.name, blockAffectRange and
 * blockReason; the EditFormViews show the other param fields. The top bar is local field 0.
 */
public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 to 8 the bound views in layout order, 9 the top bar, 10 to 13 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits directly under the root, slot 0, and its binding lands in slot 9; its
        // layout comes from the common library's resources.
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {9},
            new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The two UploadViews and both buttons carry no bindings and are found by id into slots 10
        // to 13.
        sViewsWithIds.put(R.id.upload_view_img, 10);
        sViewsWithIds.put(R.id.upload_view_video, 11);
        sViewsWithIds.put(R.id.btn_save_draft, 12);
        sViewsWithIds.put(R.id.btn_report, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAffectRangeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.blockAffectRange
            //         is param.setBlockAffectRange((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAffectRange);
            // localize variables for thread safety
            // param
            ReportParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            // With no param set, the typed text is dropped and lives only in the view.
            if (paramJavaLangObjectNull) {

                param.setBlockAffectRange(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the affect-range listener, for etBlockReason and blockReason.
     */
    private InverseBindingListener etBlockReasonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.blockReason
            //         is param.setBlockReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etBlockReason);
            // localize variables for thread safety
            // param
            ReportParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setBlockReason(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, for etName and name.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.name
            //         is param.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // param
            ReportParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {

                param.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, matching the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the header at id 0; the views come in the superclass parameter
        // order, hence the scattered indices, for example efvMatter is slot 1 and etName slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.draroria.module_main.widget.EditFormView) bindings[7]
            , (com.draroria.module_main.widget.EditFormView) bindings[8]
            , (com.draroria.module_main.widget.EditFormView) bindings[1]
            , (com.draroria.module_main.widget.EditFormView) bindings[3]
            , (com.draroria.module_main.widget.EditFormView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (LayoutBaseTopBarBinding) bindings[9]
            , (com.draroria.library_common.widget.UploadView) bindings[10]
            , (com.draroria.library_common.widget.UploadView) bindings[11]
            );
        // Binding tags are cleared on each mapped view so those tags are free again.
        this.efvAcceptanceUnit.setTag(null);
        this.efvApprover.setTag(null);
        this.efvMatter.setTag(null);
        this.efvPosition.setTag(null);
        this.efvTimeLimit.setTag(null);
        this.etAffectRange.setTag(null);
        this.etBlockReason.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the top bar's whole-binding changes come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so it refreshes every param-driven view, and it
                // alone reattaches the text watchers.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's queued work also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.param is the only variable this layout handles; any other id returns false.
        if (BR.param == variableId) {
            setParam((ReportParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable ReportParam Param) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // object.
        this.mParam = Param;
        synchronized(this) {
            // 0x2 rereads every param field; the text watchers stay.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding, such as an enclosing layout, that param changed.
        notifyPropertyChanged(BR.param);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutBaseTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutBaseTopBarBinding Header, int fieldId) {
        // Only a whole-binding change from the bar sets 0x1; executeBindings never tests that bit
        // and runs the bar's pending bindings at the end of each pass.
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
            // The bits are copied and cleared under the lock, so a setParam during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramBlockCodeName = null;
        java.lang.String paramName = null;
        java.lang.String paramRegionName = null;
        boolean paramRegionNameJavaLangObjectNull = false;
        java.lang.String paramLbs = null;
        java.lang.String paramRegionNameJavaLangObjectNullParamLbsParamRegionName = null;
        java.lang.String paramBlockAffectRange = null;
        java.lang.String paramDeadline = null;
        java.lang.String paramBlockReason = null;
        java.lang.String paramGroupName = null;
        java.lang.String paramApprover = null;
        // mParam is read once into a local, so every value below comes from the same object even
        // if setParam runs meanwhile.
        ReportParam param = mParam;

        // 0x6 is bit 0x2 (param set) or bit 0x4 (full invalidate); either one means every param
        // field is read again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null param every value stays null, so all the text views are cleared, and
                // the position row takes the lbs branch, which is also null.
                if (param != null) {
                    // read param.blockCodeName
                    paramBlockCodeName = param.getBlockCodeName();
                    // read param.name
                    paramName = param.getName();
                    // read param.regionName
                    paramRegionName = param.getRegionName();
                    // read param.blockAffectRange
                    paramBlockAffectRange = param.getBlockAffectRange();
                    // read param.deadline
                    paramDeadline = param.getDeadline();
                    // read param.blockReason
                    paramBlockReason = param.getBlockReason();
                    // read param.groupName
                    paramGroupName = param.getGroupName();
                    // read param.approver
                    paramApprover = param.getApprover();
                }


                // read param.regionName == null
                paramRegionNameJavaLangObjectNull = (paramRegionName) == (null);
            // 0x10 means no region name yet, so the coordinates are read instead.
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x8 and 0x10 live only in the local copy and are never stored in
                // mDirtyFlags.
                if(paramRegionNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

                // lbs is read only when regionName is null, so a region name hides lbs even when
                // lbs is set.
                if (param != null) {
                    // read param.lbs
                    paramLbs = param.getLbs();
                }
        }

        // Example: regionName null with lbs "A" shows "A"; regionName "B" shows "B" whatever lbs
        // holds.
        if ((dirtyFlags & 0x6L) != 0) {

                // read param.regionName == null ? param.lbs : param.regionName
                paramRegionNameJavaLangObjectNullParamLbsParamRegionName = ((paramRegionNameJavaLangObjectNull) ? (paramLbs) : (paramRegionName));
        }
        // The EditFormViews take their values through setTextValue; the EditTexts use
        // TextViewBindingAdapter.setText, which skips the update when the text already matches, so
        // writing back a value just typed does not reset the field.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.efvAcceptanceUnit.setTextValue(paramGroupName);
            this.efvApprover.setTextValue(paramApprover);
            this.efvMatter.setTextValue(paramBlockCodeName);
            this.efvPosition.setTextValue(paramRegionNameJavaLangObjectNullParamLbsParamRegionName);
            this.efvTimeLimit.setTextValue(paramDeadline);
            TextViewBindingAdapter.setText(this.etAffectRange, paramBlockAffectRange);
            TextViewBindingAdapter.setText(this.etBlockReason, paramBlockReason);
            TextViewBindingAdapter.setText(this.etName, paramName);
        }
        // Watchers are installed only when bit 0x4 is set, that is after construction or
        // invalidateAll; the adapter tracks the listener it installed, so a repeat call replaces
        // the earlier watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etAffectRange, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAffectRangeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBlockReason, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBlockReasonandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        // Runs after this layout's own views on every pass, whatever the bits.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): param
        flag 2 (0x4L): null
        flag 3 (0x8L): param.regionName == null ? param.lbs : param.regionName
        flag 4 (0x10L): param.regionName == null ? param.lbs : param.regionName
    flag mapping end*/
}
