/*
 * Fills CustomMenuType4Binding with the nine identified children of a menu layout under a
 * LinearLayout root. mapBindings runs once in the public constructor to produce a ten-slot array.
 * The private constructor casts and forwards that array, keeping slot 0 as mboundView0. The
 * instance lock guards mDirtyFlags: invalidateAll writes 0x1 and asks for a rebind,
 * executeBindings writes 0, and hasPendingBindings reports whether it is nonzero. The layout binds
 * no variables or observables, so rebinding writes nothing to the views.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class CustomMenuType4BindingSw720dpImpl extends CustomMenuType4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids here, 1 to 9, after the root at 0.
        sViewsWithIds.put(R.id.rlMenu1, 1);
        sViewsWithIds.put(R.id.imgBackground1, 2);
        sViewsWithIds.put(R.id.tvMenuName1, 3);
        sViewsWithIds.put(R.id.rlMenu2, 4);
        sViewsWithIds.put(R.id.imgBackground2, 5);
        sViewsWithIds.put(R.id.tvMenuName2, 6);
        sViewsWithIds.put(R.id.rlMenu3, 7);
        sViewsWithIds.put(R.id.imgBackground3, 8);
        sViewsWithIds.put(R.id.tvMenuName3, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomMenuType4BindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomMenuType4BindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it directly.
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
            // From here on, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
