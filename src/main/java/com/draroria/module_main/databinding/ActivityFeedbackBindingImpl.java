/*
 * Keeps the problem text field and FeedBackParam.content in step in both directions, and forwards
 * lifecycle, invalidation and binding passes to the included top bar. Setters and field-change
 * callbacks only set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes those bits and applies only the view updates they select. Edits
 * typed by the user travel back through a text watcher into setContent.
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
import com.draroria.module_main.model.param.FeedBackParam;

/**
 * etProblem is two-way bound to feedBackParam.content; the top bar is local field 0.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 problem field, 2 top bar, 3 to 8 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Registers the one include inside the root view at slot 0. mapBindings then yields the
        // bar's binding, not a bare view, at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_top_bar"},
            new int[] {2},
            new int[] {com.draroria.library_common.R.layout.layout_base_top_bar});
        // Each id below gets a fixed slot that the constructor reads back. For example, btn_submit
        // lands in slot 8 and becomes btnSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_abnormal, 3);
        sViewsWithIds.put(R.id.tv_experience, 4);
        sViewsWithIds.put(R.id.tv_other, 5);
        sViewsWithIds.put(R.id.tv_problem_input_status, 6);
        sViewsWithIds.put(R.id.upload_view_img, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etProblemandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit through the watcher installed in executeBindings. It copies the
        // field's current text into the parameter and drops the edit when no parameter is set.
        @Override
        public void onChange() {
            // Inverse of feedBackParam.content
            //         is feedBackParam.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etProblem);
            // localize variables for thread safety
            // feedBackParam
            FeedBackParam feedBackParam = mFeedBackParam;
            // feedBackParam != null
            boolean feedBackParamJavaLangObjectNull = false;



            feedBackParamJavaLangObjectNull = (feedBackParam) != (null);
            if (feedBackParamJavaLangObjectNull) {

                feedBackParam.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills 9 slots, which the private constructor casts
        // to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (LayoutBaseTopBarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.draroria.library_common.widget.UploadView) bindings[7]
            );
        // Clears the view tags used while mapping slots. setRootTag below then stores this binding
        // on the root.
        this.etProblem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the top bar as a child binding so that its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Starts with flags 0x4, so the first pass both writes the text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 already passes both the 0x6 text test and the
                // 0x4 watcher test, so any earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has dirty bits or if the top bar reports its own.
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
        // Accepts only BR.feedBackParam. Any other id returns false so the caller knows nothing
        // was set, and a value of another type fails the cast.
        if (BR.feedBackParam == variableId) {
            setFeedBackParam((FeedBackParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedBackParam(@Nullable FeedBackParam FeedBackParam) {
        this.mFeedBackParam = FeedBackParam;
        synchronized(this) {
            // 0x2 refreshes the text only; the watcher stays.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's feedBackParam property before the view update is
        // scheduled.
        notifyPropertyChanged(BR.feedBackParam);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bar the same owner, so both bindings follow one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is observed, and every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutBaseTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutBaseTopBarBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, while a single property change
        // returns false. No step in executeBindings tests 0x1, because the bar is passed to
        // executeBindingsOn on every pass.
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
        // Takes and clears the flags under the lock. A setter called during this pass therefore
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedBackParamContent = null;
        FeedBackParam feedBackParam = mFeedBackParam;

        // Example: after setFeedBackParam alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the
        // content is read and set, while 0x2 & 0x4 is zero, so the watcher is not reinstalled. A
        // null parameter leaves the content null, and the field gets null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (feedBackParam != null) {
                    // read feedBackParam.content
                    feedBackParamContent = feedBackParam.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etProblem, feedBackParamContent);
        }
        // Passes null for the three plain text callbacks and hands over the inverse listener as
        // the attribute-changed hook.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etProblem, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etProblemandroidTextAttrChanged);
        }
        // Runs the top bar's pending bindings after this layout's own views are updated.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): feedBackParam
        flag 2 (0x4L): null
    flag mapping end*/
}
