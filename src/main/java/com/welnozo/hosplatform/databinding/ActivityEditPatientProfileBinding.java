/*
 * Wraps the edit-patient-profile layout, exposing its back button, header, title, progress
 * indicator and web view as fields. Inflation always goes through bind, which checks the required
 * children one at a time and gives up at the first absent one by throwing with that view's
 * resource name. The root is exposed through getRoot and also as main.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welnozo.hosplatform.R;

public final class ActivityEditPatientProfileBinding implements ViewBinding {
    public final ImageView imgBack;
    public final ConstraintLayout main;
    public final LinearProgressIndicator progressBar;
    /**
     * Same object as main, since bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;
    public final RelativeLayout rlHeader;
    public final TextView tvTitle;
    public final WebView wvNewPatient;

    /**
     * Only bind calls this, after every lookup has found its view.
     */
    private ActivityEditPatientProfileBinding(ConstraintLayout rootView, ImageView imgBack, ConstraintLayout main, LinearProgressIndicator progressBar, RelativeLayout rlHeader, TextView tvTitle, WebView wvNewPatient) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.main = main;
        this.progressBar = progressBar;
        this.rlHeader = rlHeader;
        this.tvTitle = tvTitle;
        this.wvNewPatient = wvNewPatient;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEditPatientProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach; when attachToParent is true the root is added
     * to parent afterwards, so parent must then be non-null.
     */
    public static ActivityEditPatientProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_patient_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditPatientProfileBinding bind(View rootView) {
        // Holds the id of the view currently being looked up, so a failure reports the first
        // missing one; if progressBar is absent, the error names R.id.progressBar and tvTitle and
        // wvNewPatient are never searched.
        int id = R.id.imgBack;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
        if (imgBack != null) {
            // Happens after imgBack is found, so a root of another type fails here with
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.rl_header;
                RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_header);
                if (rlHeader != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        id = R.id.wvNewPatient;
                        WebView wvNewPatient = (WebView) ViewBindings.findChildViewById(rootView, R.id.wvNewPatient);
                        if (wvNewPatient != null) {
                            // All five child lookups have succeeded; the root is cast again and
                            // serves as both rootView and main.
                            return new ActivityEditPatientProfileBinding((ConstraintLayout) rootView, imgBack, constraintLayout, progressBar, rlHeader, tvTitle, wvNewPatient);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the
        // NullPointerException message identify which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
