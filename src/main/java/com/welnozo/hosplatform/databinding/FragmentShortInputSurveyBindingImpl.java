/*
 * Fills the short input survey binding from an inflated view tree and keeps its included propose
 * layout in step. The static tables map eight slots: the included layout sits in the linear layout
 * in slot 1 and binds into slot 2, and slots 3 to 7 hold the text frame, text field, dropdown
 * frame, dropdown result field and spinner by id. The constructor hands these slots to the base
 * class in its parameter order, which differs from slot order. Dirty tracking works as in the
 * radio survey binding: one observed field for the include, a long of flags under the instance
 * lock, and every lifecycle call forwarded to the include.
 */
package com.welnozo.hosplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnozo.hosplatform.R;

public class FragmentShortInputSurveyBindingImpl extends FragmentShortInputSurveyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the slot count passed to mapBindings in the public constructor; a
        // view mapped past it would have no slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_survey_propose"},
            new int[] {2},
            new int[] {R.layout.layout_survey_propose});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 follow the ids listed here; the constructor casts each slot to the view
        // type it expects.
        sViewsWithIds.put(R.id.text_layout, 3);
        sViewsWithIds.put(R.id.edt_text, 4);
        sViewsWithIds.put(R.id.dropdown_layout, 5);
        sViewsWithIds.put(R.id.edt_dropdown_result, 6);
        sViewsWithIds.put(R.id.spn_items, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public FragmentShortInputSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShortInputSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters take dropdownLayout first (slot 5) and textLayout last (slot 3), so the
        // slot numbers here do not run in order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Without this, changes in the include would not reach onFieldChange as local field 0.
        setContainedBinding(this.includePropose);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Leaves only flag 1 set and schedules the first rebind, which also runs the include's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning discards any pending flag 0, since a full rebind supersedes it.
                mDirtyFlags = 0x2L;
        }
        includePropose.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending state counts, so a caller waiting on this binding also waits
        // for it.
        if (includePropose.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include observing lifecycle-aware data with the same owner.
        includePropose.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the include; no other local field exists, so other ids fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePropose((com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePropose(com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding IncludePropose, int fieldId) {
        // Field id 0 is the catch-all change id; only that case marks flag 0 and reports the
        // change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that lands while the include is binding raises a flag
            // again.
            mDirtyFlags = 0;
        }
        // No expressions of this layout's own are bound; only the include is run.
        executeBindingsOn(includePropose);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePropose
        flag 1 (0x2L): null
    flag mapping end*/
}
