/*
 * Inflates or wraps the edit-mobile screen layout and resolves its header, back button, four text
 * fields, two text input layouts and save button into public final fields, so callers reach each
 * view without their own lookups. Both inflate overloads end in bind, which looks up each required
 * child in a fixed order and stops at the first one it cannot find. The same root view is exposed
 * both through getRoot and as the main field. If any required child is absent, no binding is built
 * and the error message carries that view's resource name.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

/**
 * Holds references only; it keeps no other state, and each field is set once in the constructor
 * and never changed.
 */
public final class ActivityEditMobileBinding implements ViewBinding {
    public final Button btnSave;
    public final EditText edtHomeTel;
    public final EditText edtMobile;
    public final EditText edtTel;
    public final EditText edtWorkTel;
    public final ImageView imgBack;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final RelativeLayout rlHeader;
    public final TextInputLayout textInputLayoutHnNo;
    public final TextInputLayout textInputLayoutMobile;
    public final TextView tvHeader;

    /**
     * Private, so bind is the only place an instance is made, and it calls this only after every
     * lookup has returned a non-null view.
     */
    private ActivityEditMobileBinding(ConstraintLayout rootView, Button btnSave, EditText edtHomeTel, EditText edtMobile, EditText edtTel, EditText edtWorkTel, ImageView imgBack, ConstraintLayout main, RelativeLayout rlHeader, TextInputLayout textInputLayoutHnNo, TextInputLayout textInputLayoutMobile, TextView tvHeader) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.edtHomeTel = edtHomeTel;
        this.edtMobile = edtMobile;
        this.edtTel = edtTel;
        this.edtWorkTel = edtWorkTel;
        this.imgBack = imgBack;
        this.main = main;
        this.rlHeader = rlHeader;
        this.textInputLayoutHnNo = textInputLayoutHnNo;
        this.textInputLayoutMobile = textInputLayoutMobile;
        this.tvHeader = tvHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no layout params from a
     * container.
     */
    public static ActivityEditMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditMobileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view itself; a non-null parent is still
        // used to build the root's layout params, and attaching happens just below only when
        // asked.
        View root = inflater.inflate(R.layout.activity_edit_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditMobileBinding bind(View rootView) {
        // Before each lookup, id is set to the view about to be searched, so when the cascade
        // falls through it still holds the first missing one. For example, if edtMobile is absent,
        // id stays at R.id.edtMobile and the later views are never searched.
        int id = R.id.btnSave;
        Button btnSave = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSave);
        if (btnSave != null) {
            id = R.id.edtHomeTel;
            EditText edtHomeTel = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtHomeTel);
            if (edtHomeTel != null) {
                id = R.id.edtMobile;
                EditText edtMobile = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtMobile);
                if (edtMobile != null) {
                    id = R.id.edtTel;
                    EditText edtTel = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtTel);
                    if (edtTel != null) {
                        id = R.id.edtWorkTel;
                        EditText edtWorkTel = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtWorkTel);
                        if (edtWorkTel != null) {
                            id = R.id.imgBack;
                            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
                            if (imgBack != null) {
                                // This cast runs only after the six earlier lookups succeed, so a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // here rather than the missing-view error.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                id = R.id.rl_header;
                                RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_header);
                                if (rlHeader != null) {
                                    id = R.id.text_input_layout_hn_no;
                                    TextInputLayout textInputLayoutHnNo = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.text_input_layout_hn_no);
                                    if (textInputLayoutHnNo != null) {
                                        id = R.id.text_input_layout_mobile;
                                        TextInputLayout textInputLayoutMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.text_input_layout_mobile);
                                        if (textInputLayoutMobile != null) {
                                            id = R.id.tv_header;
                                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
                                            if (tvHeader != null) {
                                                // Reached only when all ten child lookups succeed;
                                                // the root is cast a second time and passed as both
                                                // rootView and main.
                                                return new ActivityEditMobileBinding((ConstraintLayout) rootView, btnSave, edtHomeTel, edtMobile, edtTel, edtWorkTel, imgBack, constraintLayout, rlHeader, textInputLayoutHnNo, textInputLayoutMobile, tvHeader);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, so the
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
