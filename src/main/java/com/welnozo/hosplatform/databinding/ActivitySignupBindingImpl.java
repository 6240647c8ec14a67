/*
 * Supplies the concrete activity_signup binding: a static table maps each view id to a slot,
 * mapBindings fills a 59-slot array from the inflated tree, and the private constructor casts each
 * slot and passes it positionally to the parent constructor. The layout declares no variables and
 * no observed fields, so binding state is only a dirty-flag long guarded by synchronized(this).
 * invalidateAll sets it and asks for a rebind, executeBindings clears it without writing to any
 * view, and hasPendingBindings reports whether it is still set.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags, so mapBindings has
     * none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource id to bindings-array slot; the slots run 1 to 58 with no gaps, and slot 0
        // is left for the root, which is found without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.rlStep1, 4);
        sViewsWithIds.put(R.id.text_input_layout_hn_no, 5);
        sViewsWithIds.put(R.id.edtHnNo, 6);
        sViewsWithIds.put(R.id.llSelection, 7);
        sViewsWithIds.put(R.id.imgCheckCitizenId, 8);
        sViewsWithIds.put(R.id.lbl_citizen_id, 9);
        sViewsWithIds.put(R.id.imgCheckPassportId, 10);
        sViewsWithIds.put(R.id.lbl_passport_id, 11);
        sViewsWithIds.put(R.id.text_input_layout_citizen, 12);
        sViewsWithIds.put(R.id.edtCitizenId, 13);
        sViewsWithIds.put(R.id.text_input_layout_passport, 14);
        sViewsWithIds.put(R.id.edtPassportId, 15);
        sViewsWithIds.put(R.id.text_input_layout_birth, 16);
        sViewsWithIds.put(R.id.edtBirthDay, 17);
        sViewsWithIds.put(R.id.imgCalendarBirth, 18);
        sViewsWithIds.put(R.id.tv_footer_intro, 19);
        sViewsWithIds.put(R.id.btnNext, 20);
        sViewsWithIds.put(R.id.rlStep2, 21);
        sViewsWithIds.put(R.id.lblOtpWillSend, 22);
        sViewsWithIds.put(R.id.lblMobileNo, 23);
        sViewsWithIds.put(R.id.tvMobileNo, 24);
        sViewsWithIds.put(R.id.lblReference, 25);
        sViewsWithIds.put(R.id.tvReference, 26);
        sViewsWithIds.put(R.id.text_input_layout_otp, 27);
        sViewsWithIds.put(R.id.edtOtp, 28);
        sViewsWithIds.put(R.id.lblOtp, 29);
        sViewsWithIds.put(R.id.tvTimer, 30);
        sViewsWithIds.put(R.id.lblSecond, 31);
        sViewsWithIds.put(R.id.lblGotCode, 32);
        sViewsWithIds.put(R.id.btnResend, 33);
        sViewsWithIds.put(R.id.lblHowToNotMobileNo, 34);
        sViewsWithIds.put(R.id.btnConfirm, 35);
        sViewsWithIds.put(R.id.rlStep3, 36);
        sViewsWithIds.put(R.id.lblHnNo, 37);
        sViewsWithIds.put(R.id.tvHnNo, 38);
        sViewsWithIds.put(R.id.lblName, 39);
        sViewsWithIds.put(R.id.tvName, 40);
        sViewsWithIds.put(R.id.text_input_layout_username, 41);
        sViewsWithIds.put(R.id.edtUsername, 42);
        sViewsWithIds.put(R.id.msg_username, 43);
        sViewsWithIds.put(R.id.text_input_layout_password, 44);
        sViewsWithIds.put(R.id.edtPassword, 45);
        sViewsWithIds.put(R.id.msg_password, 46);
        sViewsWithIds.put(R.id.text_input_layout_confirm_password, 47);
        sViewsWithIds.put(R.id.edtConfirmPassword, 48);
        sViewsWithIds.put(R.id.msg_confirm_password, 49);
        sViewsWithIds.put(R.id.text_input_layout_email, 50);
        sViewsWithIds.put(R.id.edtEmail, 51);
        sViewsWithIds.put(R.id.msg_email, 52);
        sViewsWithIds.put(R.id.lblHowToPassword, 53);
        sViewsWithIds.put(R.id.btnSubmit, 54);
        sViewsWithIds.put(R.id.rlStep4, 55);
        sViewsWithIds.put(R.id.imgSuccess, 56);
        sViewsWithIds.put(R.id.lblComplete, 57);
        sViewsWithIds.put(R.id.btnOk, 58);
    }

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is the array size: slot 0 for the root plus the 58 slots in sViewsWithIds. A new
        // entry with slot 59 would need this count raised, or mapBindings would have no room for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never reports a change. Each cast takes
        // the slot the table gave its id: R.id.btnConfirm maps to 35, so bindings[35] becomes
        // btnConfirm, the second view argument; R.id.btnNext maps to 20, so bindings[20] becomes
        // btnNext, the third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[54]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[42]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            );
        // Clears any plain tag left on the root before setRootTag stores this binding on the root
        // view, so it can be found again from that view.
        this.activitySignup.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-binding pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with 0x1L, the single bit
                // that stands for a full rebind; with no variables, no other bit is ever set.
                mDirtyFlags = 0x1L;
        }
        // Leaves the timing of the rebind to ViewDataBinding instead of calling executeBindings
        // directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with,
        // so a call from another thread sees a current value.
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
        // No observable object is ever registered, since the local field count is 0, so there is
        // never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock ends the pending state: hasPendingBindings returns false until
        // invalidateAll runs again. There are no variables, so no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
