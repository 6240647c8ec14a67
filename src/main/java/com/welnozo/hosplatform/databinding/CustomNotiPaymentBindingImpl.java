/*
 * Builds CustomNotiPaymentBinding from a thirteen-slot array that mapBindings fills by walking the
 * custom_noti_payment tree once. Slot 0 is the root, kept privately, and slots 1–12 come from the
 * id table and are cast into the public fields. A single dirty flag records pending work, and
 * executeBindings only clears it because the layout declares no variables.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class CustomNotiPaymentBindingImpl extends CustomNotiPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table. For example, R.id.tv_amount maps to 9, and bindings[9] is the sixth
        // view argument in the constructor below, which becomes tvAmount. R.id.tvPaymentFail maps
        // to 12, the highest slot.
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.rlNotificationItem, 2);
        sViewsWithIds.put(R.id.imgNew, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.llBottomPayment, 6);
        sViewsWithIds.put(R.id.tv_receipt_detail, 7);
        sViewsWithIds.put(R.id.tv_right_desc, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.tv_show_receipt, 10);
        sViewsWithIds.put(R.id.llBottomPaymentFail, 11);
        sViewsWithIds.put(R.id.tvPaymentFail, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CustomNotiPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids, up to slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomNotiPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. That is why the
        // slots run 1, 3, 6, 11, 2, 9, 12, 7, 8, 10, 5, 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root. setRootTag then attaches this binding to
        // the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag and schedules executeBindings through requestRebind.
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
            // With no variables to apply, clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor body runs invalidateAll, which sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
