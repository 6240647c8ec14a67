/*
 * Builds FragmentCheckSurveyBinding from a three-slot array and, unlike the other bindings here,
 * manages a child binding for the included survey-propose layout. mapBindings puts the root in
 * slot 0, the include's binding in slot 1 and the RecyclerView in slot 2. The include is
 * registered as both a contained binding and local field 0. Invalidation, pending checks,
 * lifecycle owner and execution are all passed on to the child. Bit 0x1 means the child changed
 * and bit 0x2 means a full invalidate.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.BR;
import com.welnozo.hosplatform.R;

public class FragmentCheckSurveyBindingImpl extends FragmentCheckSurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 3 slots of the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares one include under the view at slot 0, the root. It is named
        // layout_survey_propose, its binding goes into slot 1, and it is inflated from
        // R.layout.layout_survey_propose.
        sIncludes.setIncludes(0, 
            new String[] {"layout_survey_propose"},
            new int[] {1},
            new int[] {R.layout.layout_survey_propose});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 2, the slot after the include.
        sViewsWithIds.put(R.id.rv_items, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCheckSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, included binding and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCheckSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the included binding one observed field, index 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the child binding to this one so that its rebinds are coordinated with this
        // binding's.
        setContainedBinding(this.includePropose);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from 0x1, which
                // onChangeIncludePropose sets.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the included views as well.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (includePropose.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes LiveData under the same lifecycle.
        includePropose.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the included binding; other ids fall through to false.
                return onChangeIncludePropose((com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePropose(com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding IncludePropose, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole child object, BR._all, marks this binding dirty; specific
            // property ids return false.
            case BR._all: {
                synchronized(this) {
                        // ORs in 0x1 so that an earlier pending 0x2 is kept.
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
            // The flags are cleared before the child runs, so a change the child reports during
            // its run marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings, because this binding has no views of its own to
        // update.
        executeBindingsOn(includePropose);
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
