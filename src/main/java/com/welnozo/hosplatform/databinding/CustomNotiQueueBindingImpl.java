/*
 * Concrete binding for custom_noti_queue. It has no layout variables and observes nothing, so its
 * real work is to look up the 22 views once and hand them to the parent's fields. The public
 * constructor runs mapBindings over the tree. mapBindings uses sViewsWithIds to put each view that
 * has an id at a fixed slot, with the root at slot 0, and the private constructor casts each slot
 * into the parent constructor. The dirty-flag methods keep the library's rebind cycle working:
 * invalidateAll marks a bind as pending and executeBindings clears it.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class CustomNotiQueueBindingImpl extends CustomNotiQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps view ids to slots 1 through 21 of the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swpNoti, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.rlNotificationItem, 3);
        sViewsWithIds.put(R.id.rlTop, 4);
        sViewsWithIds.put(R.id.imgNew, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.llBottomQueueFail, 8);
        sViewsWithIds.put(R.id.tvQueueFail, 9);
        sViewsWithIds.put(R.id.llBottomQueue, 10);
        sViewsWithIds.put(R.id.lblQueueNo, 11);
        sViewsWithIds.put(R.id.tvQueueNo, 12);
        sViewsWithIds.put(R.id.lblCurrentQueueNo, 13);
        sViewsWithIds.put(R.id.tvCurrentQueueNo, 14);
        sViewsWithIds.put(R.id.lblWaiting, 15);
        sViewsWithIds.put(R.id.tvWaiting, 16);
        sViewsWithIds.put(R.id.llQueueLocation, 17);
        sViewsWithIds.put(R.id.rlMarker, 18);
        sViewsWithIds.put(R.id.imgCircleMarker, 19);
        sViewsWithIds.put(R.id.imgMarker, 20);
        sViewsWithIds.put(R.id.tvLocation, 21);
    }

    /**
     * Starts with every bit set, so a bind counts as pending before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomNotiQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the highest index in sViewsWithIds, 21, plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CustomNotiQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order: btnDelete is slot 2
        // but the first view argument, and slot 0 becomes customNotiQueue. A wrong index here
        // would fail the cast or wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.welnozo.hosplatform.custom.view.SwipeRevealLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the layout tag that let mapBindings recognise the root.
        this.customNotiQueue.setTag(null);
        // Stores this binding on the root, so later lookups or bind calls for that view return
        // this instance.
        setRootTag(root);
        // Marks a bind as pending so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value means a bind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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
        // The local field count is 0, so there is never an observed change and this always reports
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
