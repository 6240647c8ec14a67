/*
 * Concrete binding for the emoticon survey layout. The public constructor walks the inflated tree
 * once with mapBindings, using sIncludes and sViewsWithIds to place each view into a three-slot
 * array, and the private constructor hands those slots to the parent type. The layout has no bound
 * variables, so the only state is mDirtyFlags, a bit set guarded by synchronizing on this. Bit 0
 * marks a change in the included binding and bit 1 marks a full invalidation. A rebind clears the
 * flags and then runs the included binding's pending work.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.BR;
import com.welnozo.hosplatform.R;

public class FragmentEmoticonSurveyBindingImpl extends FragmentEmoticonSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included layout and 2 the RecyclerView;
        // the include is registered under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_survey_propose"},
            new int[] {1},
            new int[] {R.layout.layout_survey_propose});
        sViewsWithIds = new SparseIntArray();
        // rv_items has an id but no binding expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.rv_items, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentEmoticonSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEmoticonSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the included binding as contained in this one before any rebind is requested.
        setContainedBinding(this.includePropose);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then marks root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means invalidate all; the included binding is invalidated too, so
                // both rebind together.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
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
        includePropose.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false, meaning no rebind is
                // needed.
                return onChangeIncludePropose((com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePropose(com.welnozo.hosplatform.databinding.LayoutSurveyProposeBinding IncludePropose, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0 (0x1) records that the included binding changed as a whole;
                        // returning true asks for a rebind.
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
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the run sets them again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound here; this only flushes pending bindings in the include.
        executeBindingsOn(includePropose);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePropose
        flag 1 (0x2L): null
    flag mapping end*/
}
