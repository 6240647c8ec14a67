/*
 * Links the 25 views of an appointment widget layout to typed fields and keeps one dirty flag,
 * with no bound variables or observed fields. The public constructor asks mapBindings for a
 * 25-slot array: sViewsWithIds places ids at slots 1 to 24, and the root takes slot 0. The private
 * constructor casts each slot for the superclass, tags the root and marks the binding dirty.
 * invalidateAll sets mDirtyFlags and executeBindings resets it, both while holding the object's
 * lock.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class WidgetHomeMenu2xAppointmentBindingSw720dpImpl extends WidgetHomeMenu2xAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot is an index into the bindings array, so the highest slot, 24 for
        // tvNoneAppointment, requires the 25 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackground, 1);
        sViewsWithIds.put(R.id.rlCustomAppointment, 2);
        sViewsWithIds.put(R.id.rlTop, 3);
        sViewsWithIds.put(R.id.tvHead, 4);
        sViewsWithIds.put(R.id.tvTypeName, 5);
        sViewsWithIds.put(R.id.tvAppointmentTitle, 6);
        sViewsWithIds.put(R.id.imgMenuIcon, 7);
        sViewsWithIds.put(R.id.rlBottom, 8);
        sViewsWithIds.put(R.id.rlMarker, 9);
        sViewsWithIds.put(R.id.imgCircleMarker, 10);
        sViewsWithIds.put(R.id.imgMarker, 11);
        sViewsWithIds.put(R.id.tvLocationAddress, 12);
        sViewsWithIds.put(R.id.rlDateTime, 13);
        sViewsWithIds.put(R.id.tvTime, 14);
        sViewsWithIds.put(R.id.imgClock, 15);
        sViewsWithIds.put(R.id.tvMonthYear, 16);
        sViewsWithIds.put(R.id.tvDay, 17);
        sViewsWithIds.put(R.id.textday, 18);
        sViewsWithIds.put(R.id.rlNoAppointment, 19);
        sViewsWithIds.put(R.id.rlNoneTop, 20);
        sViewsWithIds.put(R.id.tvTypeName2, 21);
        sViewsWithIds.put(R.id.imgMenuIcon2, 22);
        sViewsWithIds.put(R.id.rlNoneBottom, 23);
        sViewsWithIds.put(R.id.tvNoneAppointment, 24);
    }

    public WidgetHomeMenu2xAppointmentBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WidgetHomeMenu2xAppointmentBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts fail with ClassCastException if a view's type in the layout changes, for example
        // slot 14, tvTime, if it stops being a TextView. The leading 0 registers no observed
        // fields, in line with onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            );
        // This runs after mapBindings has placed every view, so clearing the plain tag does not
        // affect placement.
        this.customMenuType1.setTag(null);
        // Attaches this binding to the root view so that it can be found from that view.
        setRootTag(root);
        // Placed last so the rebind is scheduled only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it overwrites the all-ones start value.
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
        // Any id counts as set and no value is kept, so this call has no effect on
        // executeBindings.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no views; resetting the flag keeps hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
