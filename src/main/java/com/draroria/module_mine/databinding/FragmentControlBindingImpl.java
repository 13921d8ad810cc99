/*
 * Fills the node-details views from the bound NodeDetailsBean. setDetail stores the bean, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears the dirty bits,
 * reads each needed property once when bit 0x1 or 0x2 is set, and writes ten values into
 * FieldLayout rows and the block reason into a TextView. Inside executeBindings the local copy of
 * the flags also gains scratch bits: 0x4 or 0x8 for a non-null or null bean, and 0x10 or 0x20 for
 * a non-null or null deadline. Views found only by id, which are both banners and the attachment
 * list, are not written here.
 */
package com.draroria.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroria.module_mine.BR;
import com.draroria.module_mine.R;

public class FragmentControlBindingImpl extends FragmentControlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 14 hold the views found by id; slots 1 to 11 are the tagged views that
        // receive bound values, and slot 0 is the root.
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.banner_video, 13);
        sViewsWithIds.put(R.id.rv_attachment_doc, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    // flag 0x1L: detail changed, flag 0x2L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, eleven bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings[] indices must pair with the constructor parameters in order; for example,
        // the name row comes from slot 1 and the days row from slot 6.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[12]
            , (com.youth.banner.Banner) bindings[13]
            , (com.draroria.library_common.widget.FieldLayout) bindings[5]
            , (com.draroria.library_common.widget.FieldLayout) bindings[6]
            , (com.draroria.library_common.widget.FieldLayout) bindings[3]
            , (com.draroria.library_common.widget.FieldLayout) bindings[4]
            , (com.draroria.library_common.widget.FieldLayout) bindings[1]
            , (com.draroria.library_common.widget.FieldLayout) bindings[9]
            , (com.draroria.library_common.widget.FieldLayout) bindings[2]
            , (com.draroria.library_common.widget.FieldLayout) bindings[10]
            , (com.draroria.library_common.widget.FieldLayout) bindings[8]
            , (com.draroria.library_common.widget.FieldLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Each bound view's tag is cleared after mapping, since that tag served only to locate the
        // view.
        this.fdAffectRange.setTag(null);
        this.fdDays.setTag(null);
        this.fdDraroriaName.setTag(null);
        this.fdLocation.setTag(null);
        this.fdName.setTag(null);
        this.fdNodeStatus.setTag(null);
        this.fdProjectName.setTag(null);
        this.fdReceiptOrg.setTag(null);
        this.fdReportDate.setTag(null);
        this.fdReporter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Starts a first bind so the views get values even before setDetail is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings take every branch gated by the 0x3 mask, just as a
                // new bean does.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.detail is accepted, and a value of another type fails the cast with
        // ClassCastException; any other id returns false.
        if (BR.detail == variableId) {
            setDetail((com.draroria.module_mine.model.bean.NodeDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.draroria.module_mine.model.bean.NodeDetailsBean Detail) {
        // The field is written before the dirty bit is set, so executeBindings, which reads
        // mDetail, sees the new bean.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the detail property; the rebind itself is only scheduled by
        // requestRebind, not run here.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setDetail that arrives during the
        // bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a null bean leaves every value null.
        java.lang.String detailReporterName = null;
        java.lang.String detailRegionName = null;
        boolean detailEqualsNull = false;
        com.draroria.module_mine.model.bean.NodeDetailsBean.AssignInfo assignInfoGet = null;
        java.lang.String detailBlockReason = null;
        java.lang.String detailStatusName = null;
        java.lang.String detailBlockCodeName = null;
        java.util.List<com.draroria.module_mine.model.bean.NodeDetailsBean.AssignInfo> detailAssignInfo = null;
        java.lang.String detailDeadline = null;
        java.lang.String detailDeadlineOrEmpty = null;
        java.lang.String detailDaysText = null;
        com.draroria.module_mine.model.bean.NodeDetailsBean detail = mDetail;
        com.draroria.module_mine.model.bean.NodeDetailsBean.AssignInfo.GroupBO assignInfoGetGroup = null;
        boolean detailDeadlineEqualsNull = false;
        java.lang.String detailReportTime = null;
        java.lang.String detailBlockAffectRange = null;
        java.lang.String detailProjectName = null;
        java.lang.String detailName = null;
        java.lang.String detailAssignInfoGetGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips all getters and leaves the strings null; only the days text is
                // later replaced by "".
                if (detail != null) {
                    // read detail.reporterName
                    detailReporterName = detail.getReporterName();
                    // read detail.regionName
                    detailRegionName = detail.getRegionName();
                    // read detail.blockReason
                    detailBlockReason = detail.getBlockReason();
                    // read detail.statusName
                    detailStatusName = detail.getStatusName();
                    // read detail.blockCodeName
                    detailBlockCodeName = detail.getBlockCodeName();
                    // read detail.assignInfo
                    detailAssignInfo = detail.getAssignInfo();
                    // read detail.reportTime
                    detailReportTime = detail.getReportTime();
                    // read detail.blockAffectRange
                    detailBlockAffectRange = detail.getBlockAffectRange();
                    // read detail.projectName
                    detailProjectName = detail.getProjectName();
                    // read detail.name
                    detailName = detail.getName();
                }


                // read detail == null
                detailEqualsNull = (detail) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the null check as a bit in the local flags: 0x4 means the bean exists
                // and its deadline must be read, and 0x8 means the bean is null.
                if(detailEqualsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Receipt org comes from the first assign info's group name. A null or empty list,
                // a null entry or group leaves it null.
                if (detailAssignInfo != null) {
                    // read detail.assignInfo.get(0)
                    assignInfoGet = getFromList(detailAssignInfo, 0);
                }

                if (assignInfoGet != null) {
                    // read detail.assignInfo.get(0).group
                    assignInfoGetGroup = assignInfoGet.getGroup();
                }

                if (assignInfoGetGroup != null) {
                    // read detail.assignInfo.get(0).group.name
                    detailAssignInfoGetGroupName = assignInfoGetGroup.getName();
                }
        }

        // This branch is reached only for a non-null bean, because only then is 0x4 set.
        if ((dirtyFlags & 0x4L) != 0) {

                if (detail != null) {
                    // read detail.deadline
                    detailDeadline = detail.getDeadline();
                }


                // read detail.deadline == null
                detailDeadlineEqualsNull = (detailDeadline) == (null);
            // Bits 0x10 and 0x20 record whether the deadline is non-null or null.
            if((dirtyFlags & 0x4L) != 0) {
                if(detailDeadlineEqualsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Shares the 0x4 gate, so for a null bean this value stays null and the next step
        // substitutes "".
        if ((dirtyFlags & 0x4L) != 0) {

                // read detail.deadline == null ? "" : detail.deadline
                detailDeadlineOrEmpty = ((detailDeadlineEqualsNull) ? ("") : (detailDeadline));
        }

        // Example: a null bean gives ""; a bean with a null deadline gives ""; a bean whose
        // deadline is "D" gives "D". The days row therefore shows the deadline text and is never
        // given null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read detail == null ? "" : (detail.deadline == null ? "" : detail.deadline)
                detailDaysText = ((detailEqualsNull) ? ("") : (detailDeadlineOrEmpty));
        }
        // All eleven views are written whenever bit 0x1 or 0x2 was set; a pass with neither bit
        // set writes no view.
        if ((dirtyFlags & 0x3L) != 0) {

            com.draroria.library_common.widget.FieldLayout.setValue(this.fdAffectRange, detailBlockAffectRange);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdDays, detailDaysText);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdDraroriaName, detailName);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdLocation, detailRegionName);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdName, detailBlockCodeName);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdNodeStatus, detailStatusName);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdProjectName, detailProjectName);
            // The receipt org can be null when the assign list is empty or its first entry has no
            // group.
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdReceiptOrg, detailAssignInfoGetGroupName);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdReportDate, detailReportTime);
            com.draroria.library_common.widget.FieldLayout.setValue(this.fdReporter, detailReporterName);
            // The block reason goes to the plain TextView in slot 11 rather than to a FieldLayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detailBlockReason);
        }
    }
}
