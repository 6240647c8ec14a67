/*
 * Holds direct, typed references to the views of the activity_drug_refill_detail layout, so screen
 * code reads fields instead of searching the view tree each time. Control enters through one of
 * the inflate overloads, which inflate the layout and hand its root to bind, or through bind
 * directly when the view tree already exists. bind looks up each child id in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does it call the private constructor, which stores the views in final fields.
 * The instance keeps no other state, and getRoot returns the root ConstraintLayout for the caller
 * to attach or show.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.welnozo.hosplatform.R;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this class. Every reference is final and set once, so a binding always points at
 * the tree it was built from; a fresh tree needs a new call to bind or inflate.
 */
public final class ActivityDrugRefillDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the same object as the public field
     * main, because bind passes the root, cast to ConstraintLayout, for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up through R.id.activity_drug_refill_list; the field name differs from the id in case
     * and underscores, so a search of the layout has to use the id's spelling.
     */
    @NonNull
    public final RelativeLayout activityDrugRefillList;

    @NonNull
    public final Button btnCancelDrugRefill;

    @NonNull
    public final Button btnConfirmDrugRefill;

    @NonNull
    public final Button btnPayment;

    /**
     * Found by its own id, like each Button above; a lookup does not depend on where a view is
     * nested, so moving a view between containers in the layout leaves the binding unchanged.
     */
    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final FrameLayout frmStep;

    /**
     * One of five rows, frmStep1 to frmStep5, each with an imgStepN and a tvStepN of the same
     * number; all fifteen are looked up separately, and the binding offers no array of them, so
     * code that works by step number must map that number to the three fields itself.
     */
    @NonNull
    public final LinearLayout frmStep1;

    @NonNull
    public final LinearLayout frmStep2;

    @NonNull
    public final LinearLayout frmStep3;

    @NonNull
    public final LinearLayout frmStep4;

    @NonNull
    public final LinearLayout frmStep5;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgStep1;

    @NonNull
    public final ImageView imgStep2;

    @NonNull
    public final ImageView imgStep3;

    @NonNull
    public final ImageView imgStep4;

    @NonNull
    public final ImageView imgStep5;

    @NonNull
    public final LinearLayout linTracking;

    /**
     * Not found by a lookup: bind assigns the root view itself here, since findChildViewById
     * searches below the view it is given and would not return that view. Holds the same reference
     * as rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar pgBar;

    @NonNull
    public final ImageView qrIcon;

    /**
     * Only the reference is stored; the binding sets no adapter or layout manager on this
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView recView;

    /**
     * Typed ConstraintLayout although its id, rl_header, is written differently from the field
     * name; if the layout placed another view class under that id, the assignment in bind would
     * fail with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rlHeader;

    @NonNull
    public final ScrollView scView;

    /**
     * Value fields such as tvClinic have a tvTitle-prefixed counterpart, such as tvTitleClinic,
     * found under its own id; the binding does not link the two, so setting the text of one leaves
     * the other untouched.
     */
    @NonNull
    public final TextView tvBenefitRefill;

    @NonNull
    public final TextView tvClinic;

    @NonNull
    public final TextView tvCurrentBenefit;

    @NonNull
    public final TextView tvDeliveryDate;

    /**
     * Typed as the imported AutoLinkTextView rather than TextView, so callers can use that class's
     * own methods without a cast; tvDetail2 and tvWarningDrugRefill share this type.
     */
    @NonNull
    public final AutoLinkTextView tvDetail1;

    @NonNull
    public final AutoLinkTextView tvDetail2;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvDrugRefillAppointmentDate;

    @NonNull
    public final TextView tvDrugRefillCount;

    @NonNull
    public final TextView tvDrugRefillId;

    @NonNull
    public final TextView tvDrugRoom;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvHnNo;

    @NonNull
    public final TextView tvServiceDelivery;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvStep4;

    @NonNull
    public final TextView tvStep5;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleBenefitRefill;

    @NonNull
    public final TextView tvTitleClinic;

    @NonNull
    public final TextView tvTitleCurrentBenefit;

    @NonNull
    public final TextView tvTitleDoctorName;

    @NonNull
    public final TextView tvTitleDrugRefill;

    @NonNull
    public final TextView tvTitleDrugRefillAppointmentDate;

    @NonNull
    public final TextView tvTitleDrugRoom;

    @NonNull
    public final TextView tvTitleFullName;

    @NonNull
    public final TextView tvTitleHnNo;

    @NonNull
    public final TextView tvTitleServiceDelivery;

    @NonNull
    public final TextView tvTrackingNumber;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final AutoLinkTextView tvWarningDrugRefill;

    /**
     * Private, so only bind creates instances, after each argument has passed its null check. The
     * parameter order must match the call in bind exactly; since many neighbours share a type,
     * such as the five step TextViews, swapping two of them would still compile but store the
     * wrong views.
     */
    private ActivityDrugRefillDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout activityDrugRefillList, @NonNull Button btnCancelDrugRefill,
            @NonNull Button btnConfirmDrugRefill, @NonNull Button btnPayment,
            @NonNull LinearLayout buttons, @NonNull FrameLayout frmStep,
            @NonNull LinearLayout frmStep1, @NonNull LinearLayout frmStep2,
            @NonNull LinearLayout frmStep3, @NonNull LinearLayout frmStep4,
            @NonNull LinearLayout frmStep5, @NonNull ImageView imgBack, @NonNull ImageView imgStep1,
            @NonNull ImageView imgStep2, @NonNull ImageView imgStep3, @NonNull ImageView imgStep4,
            @NonNull ImageView imgStep5, @NonNull LinearLayout linTracking,
            @NonNull ConstraintLayout main, @NonNull ProgressBar pgBar, @NonNull ImageView qrIcon,
            @NonNull RecyclerView recView, @NonNull ConstraintLayout rlHeader,
            @NonNull ScrollView scView, @NonNull TextView tvBenefitRefill, @NonNull TextView tvClinic,
            @NonNull TextView tvCurrentBenefit, @NonNull TextView tvDeliveryDate,
            @NonNull AutoLinkTextView tvDetail1, @NonNull AutoLinkTextView tvDetail2,
            @NonNull TextView tvDoctorName, @NonNull TextView tvDrugRefillAppointmentDate,
            @NonNull TextView tvDrugRefillCount, @NonNull TextView tvDrugRefillId,
            @NonNull TextView tvDrugRoom, @NonNull TextView tvFullName, @NonNull TextView tvHnNo,
            @NonNull TextView tvServiceDelivery, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
            @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleBenefitRefill,
            @NonNull TextView tvTitleClinic, @NonNull TextView tvTitleCurrentBenefit,
            @NonNull TextView tvTitleDoctorName, @NonNull TextView tvTitleDrugRefill,
            @NonNull TextView tvTitleDrugRefillAppointmentDate, @NonNull TextView tvTitleDrugRoom,
            @NonNull TextView tvTitleFullName, @NonNull TextView tvTitleHnNo,
            @NonNull TextView tvTitleServiceDelivery, @NonNull TextView tvTrackingNumber,
            @NonNull TextView tvUpdate, @NonNull AutoLinkTextView tvWarningDrugRefill) {
        this.rootView = rootView;
        this.activityDrugRefillList = activityDrugRefillList;
        this.btnCancelDrugRefill = btnCancelDrugRefill;
        this.btnConfirmDrugRefill = btnConfirmDrugRefill;
        this.btnPayment = btnPayment;
        this.buttons = buttons;
        this.frmStep = frmStep;
        this.frmStep1 = frmStep1;
        this.frmStep2 = frmStep2;
        this.frmStep3 = frmStep3;
        this.frmStep4 = frmStep4;
        this.frmStep5 = frmStep5;
        this.imgBack = imgBack;
        this.imgStep1 = imgStep1;
        this.imgStep2 = imgStep2;
        this.imgStep3 = imgStep3;
        this.imgStep4 = imgStep4;
        this.imgStep5 = imgStep5;
        this.linTracking = linTracking;
        // main and rootView receive the same object from bind, so either can be used to reach the
        // root.
        this.main = main;
        this.pgBar = pgBar;
        this.qrIcon = qrIcon;
        this.recView = recView;
        this.rlHeader = rlHeader;
        this.scView = scView;
        this.tvBenefitRefill = tvBenefitRefill;
        this.tvClinic = tvClinic;
        this.tvCurrentBenefit = tvCurrentBenefit;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDetail1 = tvDetail1;
        this.tvDetail2 = tvDetail2;
        this.tvDoctorName = tvDoctorName;
        this.tvDrugRefillAppointmentDate = tvDrugRefillAppointmentDate;
        this.tvDrugRefillCount = tvDrugRefillCount;
        this.tvDrugRefillId = tvDrugRefillId;
        this.tvDrugRoom = tvDrugRoom;
        this.tvFullName = tvFullName;
        this.tvHnNo = tvHnNo;
        this.tvServiceDelivery = tvServiceDelivery;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStep4 = tvStep4;
        this.tvStep5 = tvStep5;
        this.tvTitle = tvTitle;
        this.tvTitleBenefitRefill = tvTitleBenefitRefill;
        this.tvTitleClinic = tvTitleClinic;
        this.tvTitleCurrentBenefit = tvTitleCurrentBenefit;
        this.tvTitleDoctorName = tvTitleDoctorName;
        this.tvTitleDrugRefill = tvTitleDrugRefill;
        this.tvTitleDrugRefillAppointmentDate = tvTitleDrugRefillAppointmentDate;
        this.tvTitleDrugRoom = tvTitleDrugRoom;
        this.tvTitleFullName = tvTitleFullName;
        this.tvTitleHnNo = tvTitleHnNo;
        this.tvTitleServiceDelivery = tvTitleServiceDelivery;
        this.tvTrackingNumber = tvTrackingNumber;
        this.tvUpdate = tvUpdate;
        this.tvWarningDrugRefill = tvWarningDrugRefill;
    }

    /**
     * Returns the stored root, typed as ConstraintLayout rather than View so callers can use its
     * layout API without a cast; every call returns the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes produce no LayoutParams and
     * the view is attached nowhere; the caller must add it to a window or container.
     */
    @NonNull
    public static ActivityDrugRefillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static ActivityDrugRefillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches afterwards. With a non-null parent the
        // inflater still uses it to build LayoutParams from the root's layout attributes, while
        // inflating with attach true would return the parent rather than the layout root, and that
        // parent is not the view bind expects.
        View root = inflater.inflate(R.layout.activity_drug_refill_detail, parent, false);
        // Attaching happens before bind, so if a lookup then fails, the view has already been
        // added to parent and stays there while the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree came from this layout. The root must be a ConstraintLayout,
     * since it is cast twice, and each id below must resolve to a descendant of the expected
     * class. Calling it twice on the same root yields two bindings that refer to the same views.
     */
    @NonNull
    public static ActivityDrugRefillDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Labeled block: a null result breaks out to the throw that follows it, and the return is
        // the only normal way out of the block, so code after the block runs only when a lookup
        // failed, with id still holding the id that failed.
        missingId: {
            // Lookups run in this order and the first absent view wins. If both btnPayment and
            // tvTitle were missing, the error would name btnPayment, because its lookup comes
            // earlier and the block is left before tvTitle is tried.
            id = R.id.activity_drug_refill_list;
            RelativeLayout activityDrugRefillList = ViewBindings.findChildViewById(rootView, id);
            if (activityDrugRefillList == null) {
                break missingId;
            }

            id = R.id.btnCancelDrugRefill;
            Button btnCancelDrugRefill = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDrugRefill == null) {
                break missingId;
            }

            id = R.id.btnConfirmDrugRefill;
            Button btnConfirmDrugRefill = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmDrugRefill == null) {
                break missingId;
            }

            id = R.id.btnPayment;
            Button btnPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.frmStep;
            FrameLayout frmStep = ViewBindings.findChildViewById(rootView, id);
            if (frmStep == null) {
                break missingId;
            }

            id = R.id.frmStep1;
            LinearLayout frmStep1 = ViewBindings.findChildViewById(rootView, id);
            if (frmStep1 == null) {
                break missingId;
            }

            id = R.id.frmStep2;
            LinearLayout frmStep2 = ViewBindings.findChildViewById(rootView, id);
            if (frmStep2 == null) {
                break missingId;
            }

            id = R.id.frmStep3;
            LinearLayout frmStep3 = ViewBindings.findChildViewById(rootView, id);
            if (frmStep3 == null) {
                break missingId;
            }

            id = R.id.frmStep4;
            LinearLayout frmStep4 = ViewBindings.findChildViewById(rootView, id);
            if (frmStep4 == null) {
                break missingId;
            }

            id = R.id.frmStep5;
            LinearLayout frmStep5 = ViewBindings.findChildViewById(rootView, id);
            if (frmStep5 == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgStep1;
            ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep1 == null) {
                break missingId;
            }

            id = R.id.imgStep2;
            ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep2 == null) {
                break missingId;
            }

            id = R.id.imgStep3;
            ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep3 == null) {
                break missingId;
            }

            id = R.id.imgStep4;
            ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep4 == null) {
                break missingId;
            }

            id = R.id.imgStep5;
            ImageView imgStep5 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep5 == null) {
                break missingId;
            }

            id = R.id.linTracking;
            LinearLayout linTracking = ViewBindings.findChildViewById(rootView, id);
            if (linTracking == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up, and id is left as it was. A
            // root that is not a ConstraintLayout throws ClassCastException at this cast, not the
            // missing-view error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.pgBar;
            ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
            if (pgBar == null) {
                break missingId;
            }

            id = R.id.qrIcon;
            ImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
            if (qrIcon == null) {
                break missingId;
            }

            id = R.id.recView;
            RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
            if (recView == null) {
                break missingId;
            }

            // The id is spelled rl_header while the local and field are rlHeader.
            id = R.id.rl_header;
            ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.scView;
            ScrollView scView = ViewBindings.findChildViewById(rootView, id);
            if (scView == null) {
                break missingId;
            }

            id = R.id.tvBenefitRefill;
            TextView tvBenefitRefill = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitRefill == null) {
                break missingId;
            }

            id = R.id.tvClinic;
            TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
            if (tvClinic == null) {
                break missingId;
            }

            id = R.id.tvCurrentBenefit;
            TextView tvCurrentBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBenefit == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDate;
            TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDate == null) {
                break missingId;
            }

            // The result is assigned to AutoLinkTextView. A plain TextView under this id passes
            // the null check but fails the cast at this assignment with ClassCastException, which
            // escapes bind without the missing-view message.
            id = R.id.tvDetail1;
            AutoLinkTextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail1 == null) {
                break missingId;
            }

            id = R.id.tvDetail2;
            AutoLinkTextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail2 == null) {
                break missingId;
            }

            id = R.id.tvDoctorName;
            TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorName == null) {
                break missingId;
            }

            id = R.id.tvDrugRefillAppointmentDate;
            TextView tvDrugRefillAppointmentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugRefillAppointmentDate == null) {
                break missingId;
            }

            id = R.id.tvDrugRefillCount;
            TextView tvDrugRefillCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugRefillCount == null) {
                break missingId;
            }

            id = R.id.tvDrugRefillId;
            TextView tvDrugRefillId = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugRefillId == null) {
                break missingId;
            }

            id = R.id.tvDrugRoom;
            TextView tvDrugRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugRoom == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.tvHnNo;
            TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
            if (tvHnNo == null) {
                break missingId;
            }

            id = R.id.tvServiceDelivery;
            TextView tvServiceDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceDelivery == null) {
                break missingId;
            }

            id = R.id.tvStep1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tvStep2;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tvStep3;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tvStep4;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.tvStep5;
            TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep5 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleBenefitRefill;
            TextView tvTitleBenefitRefill = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBenefitRefill == null) {
                break missingId;
            }

            id = R.id.tvTitleClinic;
            TextView tvTitleClinic = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleClinic == null) {
                break missingId;
            }

            id = R.id.tvTitleCurrentBenefit;
            TextView tvTitleCurrentBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCurrentBenefit == null) {
                break missingId;
            }

            id = R.id.tvTitleDoctorName;
            TextView tvTitleDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDoctorName == null) {
                break missingId;
            }

            id = R.id.tvTitleDrugRefill;
            TextView tvTitleDrugRefill = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDrugRefill == null) {
                break missingId;
            }

            id = R.id.tvTitleDrugRefillAppointmentDate;
            TextView tvTitleDrugRefillAppointmentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDrugRefillAppointmentDate == null) {
                break missingId;
            }

            id = R.id.tvTitleDrugRoom;
            TextView tvTitleDrugRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDrugRoom == null) {
                break missingId;
            }

            id = R.id.tvTitleFullName;
            TextView tvTitleFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFullName == null) {
                break missingId;
            }

            id = R.id.tvTitleHnNo;
            TextView tvTitleHnNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHnNo == null) {
                break missingId;
            }

            id = R.id.tvTitleServiceDelivery;
            TextView tvTitleServiceDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleServiceDelivery == null) {
                break missingId;
            }

            id = R.id.tvTrackingNumber;
            TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackingNumber == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local above is non-null, so the constructor below
            // receives no null argument.
            id = R.id.tvWarningDrugRefill;
            AutoLinkTextView tvWarningDrugRefill = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningDrugRefill == null) {
                break missingId;
            }

            // The root is cast again for the first parameter while main already holds the same
            // object, which makes the binding's rootView and main identical.
            return new ActivityDrugRefillDetailBinding((ConstraintLayout) rootView,
                    activityDrugRefillList, btnCancelDrugRefill, btnConfirmDrugRefill, btnPayment,
                    buttons, frmStep, frmStep1, frmStep2, frmStep3, frmStep4, frmStep5, imgBack,
                    imgStep1, imgStep2, imgStep3, imgStep4, imgStep5, linTracking, main, pgBar,
                    qrIcon, recView, rlHeader, scView, tvBenefitRefill, tvClinic, tvCurrentBenefit,
                    tvDeliveryDate, tvDetail1, tvDetail2, tvDoctorName, tvDrugRefillAppointmentDate,
                    tvDrugRefillCount, tvDrugRefillId, tvDrugRoom, tvFullName, tvHnNo,
                    tvServiceDelivery, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5, tvTitle,
                    tvTitleBenefitRefill, tvTitleClinic, tvTitleCurrentBenefit, tvTitleDoctorName,
                    tvTitleDrugRefill, tvTitleDrugRefillAppointmentDate, tvTitleDrugRoom,
                    tvTitleFullName, tvTitleHnNo, tvTitleServiceDelivery, tvTrackingNumber,
                    tvUpdate, tvWarningDrugRefill);
        }
        // Reached only after a break. getResourceName turns the stored numeric id into the
        // resource's full name, of the form package:type/entry; for example, if tvUpdate was
        // absent the name ends in id/tvUpdate, so the message names the view rather than a number.
        // An id that these Resources do not know would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is used, so bind and both inflate overloads need no
        // throws clause, and callers see the failure only at run time; concat appends the resource
        // name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
