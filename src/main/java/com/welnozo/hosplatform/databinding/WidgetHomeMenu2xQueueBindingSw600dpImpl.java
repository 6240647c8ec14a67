/*
 * Connects the root and eleven named views of the queue widget layout to
 * WidgetHomeMenu2xQueueBinding, with a single dirty flag and no bound variables. sViewsWithIds
 * tells mapBindings to put ids at slots 1 to 11 of a 12-slot array, leaving slot 0 for the root.
 * The private constructor gives the superclass its slots in parameter order, stores the root in
 * mboundView0, tags it and flags the binding dirty. mDirtyFlags is read and written under the
 * object's lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class WidgetHomeMenu2xQueueBindingSw600dpImpl extends WidgetHomeMenu2xQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot is an array index, so llBottomLine at slot 11 is why mapBindings receives 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgQueueBackground, 1);
        sViewsWithIds.put(R.id.tvMenuName, 2);
        sViewsWithIds.put(R.id.rlMonitorQueue, 3);
        sViewsWithIds.put(R.id.tvServiceLocation, 4);
        sViewsWithIds.put(R.id.tvServiceLocation2, 5);
        sViewsWithIds.put(R.id.tvQueueNo, 6);
        sViewsWithIds.put(R.id.tvWaiting, 7);
        sViewsWithIds.put(R.id.lblCommunicateService, 8);
        sViewsWithIds.put(R.id.llNonQueue, 9);
        sViewsWithIds.put(R.id.tvNonQueue, 10);
        sViewsWithIds.put(R.id.llBottomLine, 11);
    }
    /**
     * Keeps the root view from slot 0, which no superclass field stores.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WidgetHomeMenu2xQueueBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetHomeMenu2xQueueBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the superclass parameter list rather than slot order; for example,
        // llBottomLine is third but comes from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already placed every view, so clearing the root's plain tag does not
        // change the mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll leaves 0x1, and executeBindings
     * alone resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
