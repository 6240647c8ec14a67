/*
 * Binds an inflated custom_menu_type_1 tree by filling an eleven-slot array. The root goes in slot
 * 0, and the static table assigns ten child views to slots 1 through 10. The private constructor
 * passes all eleven slots to the parent, so the root is kept as customMenuType1. No variables or
 * observed fields exist, so the lifecycle reduces to a dirty flag set on invalidation and cleared
 * on binding.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class CustomMenuType1BindingSw720dpImpl extends CustomMenuType1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 always holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackground, 1);
        sViewsWithIds.put(R.id.rlTop, 2);
        sViewsWithIds.put(R.id.tvAppointmentTitle, 3);
        sViewsWithIds.put(R.id.rlBottom, 4);
        sViewsWithIds.put(R.id.tvLocationAddress, 5);
        sViewsWithIds.put(R.id.imgClock, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvMonthYear, 8);
        sViewsWithIds.put(R.id.tvDay, 9);
        sViewsWithIds.put(R.id.rlNoAppointment, 10);
    }

    public CustomMenuType1BindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 11 is slot 0 plus the ten table entries. A table slot at or above this count
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomMenuType1BindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters, not the slot numbers. For
        // example, rlBottom from slot 4 is fourth and tvDay from slot 9 is eighth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root is held only through customMenuType1, so its tag is cleared that way before
        // setRootTag stores this binding on it.
        this.customMenuType1.setTag(null);
        setRootTag(root);
        // Lowers the all-ones flag left by the initializer to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and true comes back for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole bind pass resets the flag, because the layout has nothing to set on its
            // views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value means a rebind is pending. The methods here read and write it under the
     * instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
