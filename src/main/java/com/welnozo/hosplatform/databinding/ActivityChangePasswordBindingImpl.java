/*
 * Data-binding class for the change-password layout that maps its views but evaluates no binding
 * expressions. The public constructor fills an 18-slot view array using the id table, then the
 * private constructor passes those views to the base class in that class's parameter order and
 * schedules a first binding pass. mDirtyFlags, guarded by synchronizing on this, records pending
 * work: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: these 17 ids fill slots 1 to 17,
        // and slot 0, absent from this table, is passed as the base class's first RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.text_input_layout_old_password, 4);
        sViewsWithIds.put(R.id.edtOldPassword, 5);
        sViewsWithIds.put(R.id.text_input_layout_new_password, 6);
        sViewsWithIds.put(R.id.edtNewPassword, 7);
        sViewsWithIds.put(R.id.msg_new_password, 8);
        sViewsWithIds.put(R.id.text_input_layout_confirm_password, 9);
        sViewsWithIds.put(R.id.edtConfirmPassword, 10);
        sViewsWithIds.put(R.id.msg_confirm_password, 11);
        sViewsWithIds.put(R.id.lblHowToPassword, 12);
        sViewsWithIds.put(R.id.btnSave, 13);
        sViewsWithIds.put(R.id.rlComplete, 14);
        sViewsWithIds.put(R.id.imgSuccess, 15);
        sViewsWithIds.put(R.id.lblComplete, 16);
        sViewsWithIds.put(R.id.btnOk, 17);
    }

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for index 0 plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 17 is passed second
        // as a Button and slot 13 third. The 0 is the count of observed local fields, matching
        // onFieldChange having none to track.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (Button) bindings[17]
            , (Button) bindings[13]
            , (EditText) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[1]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.activityChangePassword.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark the binding dirty, since nothing else is tracked.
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
        // No variable ids are handled: any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a binding pass only clears the flags, so hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
