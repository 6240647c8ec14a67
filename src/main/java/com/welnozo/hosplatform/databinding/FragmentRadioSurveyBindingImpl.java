/*
 * Binds the radio survey fragment's views and keeps its one included sub-layout in step with this
 * binding. The static tables tell mapBindings how to fill four slots: the included propose layout
 * sits inside the view in slot 1 and its binding lands in slot 2, and the view with id rv_items
 * lands in slot 3. The constructor passes those slots to the parent class, registers the include,
 * and marks everything dirty. The lifecycle methods each forward to the include, and mDirtyFlags,
 * read and written under the instance lock, records whether a rebind is still owed.
 */
package com.welnozo.hosplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnozo.hosplatform.R;

public class FragmentRadioSurveyBindingImpl extends FragmentRadioSurveyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 must equal the slot count given to mapBindings: slot 0 is the scroll view, 1
        // the linear layout, 2 the include and 3 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_survey_propose"},
            new int[] {2},
            new int[] {R.layout.layout_survey_propose});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_items, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public FragmentRadioSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRadioSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the include, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registering the include as a contained binding lets its changes come back through
        // onFieldChange under local field id 0.
        setContainedBinding(this.includePropose);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this call resets it to the single "null" flag
        // before scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; for example 0x1
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, which these flags do not cover, so it is
        // invalidated as well.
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
        // Even with no local flags set, a pending rebind in the include still counts as pending
        // here.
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
        // Forwarded so the include observes lifecycle-aware data with the same owner as this
        // binding.
        includePropose.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePropose((com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePropose(com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding IncludePropose, int fieldId) {
        // Field id 0 is the catch-all change id, so a whole-object change in the include sets flag
        // 0 and returns true; other field ids are ignored.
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
            // Flags are cleared before the work runs, so a change that arrives during the run sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only binding work is the include's.
        executeBindingsOn(includePropose);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePropose
        flag 1 (0x2L): null
    flag mapping end*/
}
