/*
 * Binds an inflated custom_menu_type_2 tree. The static table gives eleven child views slots 1 to
 * 11, and mapBindings gathers them with the root into a twelve-slot array. The private constructor
 * passes the eleven child slots to the parent and keeps the LinearLayout root for itself. There
 * are no variables or observed fields, so the only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class CustomMenuType2BindingImpl extends CustomMenuType2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids here use slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMenu1, 1);
        sViewsWithIds.put(R.id.imgBackground1, 2);
        sViewsWithIds.put(R.id.tvMenuName1, 3);
        sViewsWithIds.put(R.id.rlQueue, 4);
        sViewsWithIds.put(R.id.tvQueueNo, 5);
        sViewsWithIds.put(R.id.tvWaiting, 6);
        sViewsWithIds.put(R.id.tvLocation, 7);
        sViewsWithIds.put(R.id.llNoneQueue, 8);
        sViewsWithIds.put(R.id.rlMenu2, 9);
        sViewsWithIds.put(R.id.imgBackground2, 10);
        sViewsWithIds.put(R.id.tvMenuName2, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomMenuType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root plus eleven table entries. Every slot in the table must be
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomMenuType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical order rather than slot order. For
        // example, imgBackground1 comes first from slot 2, and tvLocation comes seventh from slot
        // 7, so the two orders only coincide at that argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is the only slot not passed to the parent, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 0x1 and schedules the first rebind.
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
        // No variables exist, so the call stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so the bind pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value means a rebind is pending. It is guarded by the instance lock in the
     * methods here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
