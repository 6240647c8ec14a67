/*
 * Drives a staged patient sign-up screen in which each stage's panel is shown in turn: identity
 * check and OTP request, OTP entry, account creation, then a completion panel. Three flags
 * (isPassStep1..3) record progress, and initialSignUpStep reads them to pick the one panel to
 * show, so every success callback sets a flag and then calls it, and checkBackStep clears the
 * newest flag to step backwards. Values returned by the OTP request (HN, reference code, name,
 * mobile) are kept in fields and reused by the later OTP check and sign-up calls, so those calls
 * need a successful requestOtp first. A five-minute countdown (MyCount) runs while the OTP is
 * pending and is cancelled through clearTimer on back, resend, OTP success and destroy.
 */
package com.welnozo.hosplatform.activity.auth;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welnozo.hosplatform.BaseActivity;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.HomeActivity;
import com.welnozo.hosplatform.analytics.GAnalytic;
import com.welnozo.hosplatform.body.CheckOtpBody;
import com.welnozo.hosplatform.body.RequestOtpSignUpBody;
import com.welnozo.hosplatform.body.SignUpUSerBody;
import com.welnozo.hosplatform.databinding.ActivitySignupBinding;
import com.welnozo.hosplatform.listener.OnCallbackListener;
import com.welnozo.hosplatform.model.BasicResponse;
import com.welnozo.hosplatform.model.RequestOtpSignUpResponse;
import com.welnozo.hosplatform.model.UserTempModel;
import com.welnozo.hosplatform.pages.PageNavigation;
import com.welnozo.hosplatform.service.SystemConnectionManager;
import com.welnozo.hosplatform.util.ConvertDateManager;
import com.welnozo.hosplatform.util.InputValidate;
import com.welnozo.hosplatform.util.MessageUiManager;
import com.welnozo.hosplatform.util.ScbAlert;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utility;
import com.welnozo.hosplatform.util.ViewUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    private static final String VIEW_NAME = "SignUp";
    private static final String TAG_DATE_PICKER = "DatePicker";
    private static final String TAG_Tick = "Tick";

    private ActivitySignupBinding binding;
    private StoreData storeData;
    /**
     * Progress flags are read in order by initialSignUpStep: the first false flag picks the
     * visible panel, and all three true shows the completion panel.
     */
    private boolean isPassStep1 = false;
    private boolean isPassStep2 = false;
    private boolean isPassStep3 = false;

    /**
     * True only between a Resend tap and that request's success, so a resent OTP refreshes the
     * reference code without redrawing the panels.
     */
    private boolean isResend = false;
    /**
     * 1 means the citizen ID field is active; any other value means passport.
     */
    private int fieldStateSelect;
    private String typeOfId;
    private Calendar calendar;
    /**
     * Birth date as dd/MM/yyyy in US locale, empty until a date is picked; the empty value is what
     * validateStep1 tests for.
     */
    private String birthVal = "";
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private String hnNo;
    private String citizenId;
    private String passportId;
    private String mobile;
    private String refNo;
    private String fullName;
    private String username;
    private String credentialId;
    private String deviceId;
    private String deviceToken;
    /**
     * SHA-256 digest of the password from validateStep3; only this digest goes into the sign-up
     * body.
     */
    private String pwd256;

    /**
     * Shared with MyCount: formatTime writes seconds, minutes and output, onTick reads output, and
     * clearTimer resets the two counts.
     */
    private long seconds = 0;
    private long minutes = 0;
    private String output;
    MyCount counter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        storeData = new StoreData(this);
        // Formatting today and parsing it back leaves the formatter's own calendar at today's date
        // at midnight, and that calendar object then becomes the date picker's starting date and
        // is reused when a date is picked.
        try {
            Date date = new Date();
            String dateValStr = simpleDateFormat.format(date);
            simpleDateFormat.parse(dateValStr);
            calendar = simpleDateFormat.getCalendar();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Order matters here: initialEvent reads calendar to build the date picker, and
        // initialSignUpStep runs while all flags are false, so the first panel is shown.
        initialUI();
        initialEvent();
        initialSignUpStep();
        initialDefaultVal();
        setStateSelected(1);

        setTextUi();
        // Back gestures run the same clear-timer-then-step-back path as the on-screen back image.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                clearTimer();
                checkBackStep();
            }
        });
    }

    private void initialUI() {
        // Fills the {web_url} marker in the intro string with the stored registration URL, which a
        // tap on this footer also opens.
        String msgText = getResources().getString(R.string.lbl_sign_up_intro_th)
                .replace("{web_url}", storeData.getRegisterNewPatientUrl());
        binding.tvFooterIntro.setText(msgText);
    }

    private void initialDefaultVal() {
        deviceId = storeData.getDeviceId();
        deviceToken = storeData.getFirebaseToken();
    }

    private void initialEvent() {
        binding.imgBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.btnResend.setOnClickListener(this);
        binding.imgCheckCitizenId.setOnClickListener(this);
        binding.imgCheckPassportId.setOnClickListener(this);
        binding.tvFooterIntro.setOnClickListener(this);

        setTouchEvent(binding.edtHnNo);
        setTouchEvent(binding.edtCitizenId);
        setTouchEvent(binding.edtOtp);
        setTouchEvent(binding.edtUsername);
        setTouchEvent(binding.edtPassword);
        setTouchEvent(binding.edtConfirmPassword);
        setTouchEvent(binding.edtEmail);

        // The picker starts at the date held in calendar; monthOfYear arrives zero-based, which
        // Calendar.MONTH also uses, so picking 5 March 1990 passes 2 and birthVal becomes
        // "05/03/1990".
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // birthVal keeps the fixed dd/MM/yyyy form for the request body, while the field
                // shows the text ConvertDateManager makes from it.
                birthVal = simpleDateFormat.format(calendar.getTime());
                binding.edtBirthDay.setText(ConvertDateManager.with(SignUpActivity.this).convertBirthdayOutPut(birthVal));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Capping the picker at the current day keeps future birth dates out.
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        datePickerDialog.setLocale(new Locale("th", "TH"));

        binding.edtBirthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER);
            }
        });
    }

    private void setTouchEvent(EditText edt) {
        edt.setOnTouchListener(new View.OnTouchListener() {
            // Makes the field focusable again on touch; returning false leaves the touch to the
            // field's normal handling, so the cursor and keyboard still appear.
            @Override public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    /**
     * Works as a two-way radio choice: both indicators are reset to the outline first, then only
     * the chosen one gets the dot, and typeOfId is set to the text sent in the OTP request.
     */
    private void setStateSelected(int selectTitle) {
        binding.imgCheckCitizenId.setImageDrawable(getResources().getDrawable(R.drawable.circle_outline));
        binding.imgCheckPassportId.setImageDrawable(getResources().getDrawable(R.drawable.circle_outline));
        fieldStateSelect = selectTitle;
        if (selectTitle == 1) {
            typeOfId = "Citizen ID";
            binding.textInputLayoutCitizen.setVisibility(View.VISIBLE);
            binding.imgCheckCitizenId.setImageDrawable(getResources().getDrawable(R.drawable.circle_dot));
            // The passport layout is removed with GONE, but the citizen layout below is only
            // hidden with INVISIBLE, so it keeps its space.
            binding.textInputLayoutPassport.setVisibility(View.GONE);
            binding.edtPassportId.setFocusable(true);
            binding.edtPassportId.setFocusableInTouchMode(true);
            // Drops focus from the field of the other choice so the keyboard does not stay on it.
            binding.edtPassportId.clearFocus();
        } else {
            typeOfId = "Passport Number";
            binding.textInputLayoutPassport.setVisibility(View.VISIBLE);
            binding.imgCheckPassportId.setImageDrawable(getResources().getDrawable(R.drawable.circle_dot));
            binding.textInputLayoutCitizen.setVisibility(View.INVISIBLE);
            binding.edtCitizenId.setFocusable(true);
            binding.edtCitizenId.setFocusableInTouchMode(true);
            binding.edtCitizenId.clearFocus();
        }
    }

    /**
     * All three stage panels are hidden first so exactly one of them shows afterwards; the
     * completion panel is not in that reset and is only ever made visible.
     */
    private void initialSignUpStep() {
        binding.rlStep1.setVisibility(View.GONE);
        binding.rlStep2.setVisibility(View.GONE);
        binding.rlStep3.setVisibility(View.GONE);
        if (!isPassStep1) {
            binding.rlStep1.setVisibility(View.VISIBLE);
        } else if (!isPassStep2) {
            // Stage 2 shows the mobile number in masked form plus the reference code kept from the
            // OTP response.
            binding.tvMobileNo.setText(new Utility(this).setMobileMasking(mobile));
            binding.tvReference.setText(refNo);
            binding.rlStep2.setVisibility(View.VISIBLE);
        } else if (!isPassStep3) {
            binding.tvHnNo.setText(hnNo);
            binding.tvName.setText(fullName);
            binding.rlStep3.setVisibility(View.VISIBLE);
        } else {
            (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Success");
            binding.rlStep4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps back one stage by clearing the newest true flag: from completion or the first stage
     * the activity closes, from account creation it returns to OTP entry, and from OTP entry it
     * returns to the identity form.
     */
    private void checkBackStep() {
        if (isPassStep3) {
            (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "018", "");
            finish();
        } else if (isPassStep2) {
            isPassStep2 = false;
            (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "016", "");
            initialSignUpStep();
        } else if (isPassStep1) {
            (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "013", "");
            isPassStep1 = false;
            initialSignUpStep();
        } else {
            (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "018", "");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes every click registered in initialEvent; the date field has its own listener
        // there.
        switch (v.getId()) {
            case R.id.imgBack:
                clearTimer();
                checkBackStep();
                break;
            case R.id.btnConfirm:
                validateStep2();
                break;
            case R.id.btnNext:
                // A fresh Next tap is never a resend, so a successful request moves the panels on
                // to stage 2.
                isResend = false;
                validateStep1();
                break;
            case R.id.btnOk:
                (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "019", "");
                finish();
                break;
            case R.id.btnResend:
                // The old countdown is cancelled before requestOtp starts a new one, so two timers
                // never write to the timer text.
                clearTimer();
                isResend = true;
                resendOtp();
                break;
            case R.id.btnSubmit:
                validateStep3();
                break;
            case R.id.imgCheckCitizenId:
                setStateSelected(1);
                break;
            case R.id.imgCheckPassportId:
                setStateSelected(2);
                break;
            case R.id.tv_footer_intro:
                openInAppBrowser(storeData.getRegisterNewPatientUrl());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key for both key-down and key-up but acts only on key-down, so one
        // press steps back one stage.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                clearTimer();
                checkBackStep();
            }
            return true;
        }
        return false;
    }

    private void validateStep1() {
        // Spaces are stripped before the checks: "1234 567" becomes "1234567", which has 7 digits
        // and gets the too-short message.
        hnNo = binding.edtHnNo.getText().toString().replace(" ", "");
        citizenId = binding.edtCitizenId.getText().toString();
        passportId = binding.edtPassportId.getText().toString();
        // Checks run in order and stop at the first failure, so only one alert appears and no
        // request is sent until every check passes.
        if (hnNo.length() == 0) {
            showAlertMessage(getTextDb(306013));
        } else if (hnNo.length() < 8) {
            showAlertMessage(getTextDb(306011));
        } else if (!(new InputValidate()).isNumberOnly(hnNo)) {
            showAlertMessage(getTextDb(306012));
        } else if (fieldStateSelect == 1) {
            if (citizenId.length() == 0) {
                showAlertMessage(getTextDb(306016));
            } else if (citizenId.length() < 13) {
                showAlertMessage(getTextDb(306014));
            } else if (!(new InputValidate()).isNumberOnly(citizenId)) {
                showAlertMessage(getTextDb(306016));
            } else if (birthVal.length() == 0) {
                showAlertMessage(getTextDb(306018));
            } else {
                requestOtp(new RequestOtpSignUpBody(hnNo, citizenId, typeOfId, birthVal));
            }
        } else {
            if (passportId.length() == 0) {
                showAlertMessage(getTextDb(306017));
            } else {
                // The passport number is stored in citizenId, so the OTP request, a resend and the
                // final sign-up body all carry it in the same field the citizen ID uses.
                citizenId = passportId;
                if (birthVal.length() == 0) {
                    showAlertMessage(getTextDb(306018));
                } else {
                    requestOtp(new RequestOtpSignUpBody(hnNo, citizenId, typeOfId, birthVal));
                }
            }
        }
    }

    /**
     * Reuses the identity fields kept by the last validateStep1 rather than rereading the form, so
     * edits made after Next are not sent.
     */
    private void resendOtp() {
        requestOtp(new RequestOtpSignUpBody(hnNo, citizenId, typeOfId, birthVal));
    }

    private void validateStep2() {
        String otp = binding.edtOtp.getText().toString().replace(" ", "");
        if (otp.length() == 0) {
            showAlertMessage(getTextDb(307011));
        } else {
            // hnNo here is the value the OTP response returned, which replaced the typed one.
            checkOtp(new CheckOtpBody(hnNo, refNo, otp));
        }
    }

    private void validateStep3() {
        // Spaces are removed from every field before checking, so "pass word" and "password" count
        // as the same password and match each other.
        username = binding.edtUsername.getText().toString().replace(" ", "");
        String pwdVal = binding.edtPassword.getText().toString().replace(" ", "");
        String confirmPwdVal = binding.edtConfirmPassword.getText().toString().replace(" ", "");
        String email = binding.edtEmail.getText().toString().replace(" ", "");
        InputValidate inputValidate = new InputValidate();

        // Username rules come first, then password presence and match, then the optional email,
        // and the password pattern is checked last in both branches.
        if (username.length() == 0) {
            showAlertMessage(getTextDb(308010));
        } else if (username.length() < 3) {
            showAlertMessage(getTextDb(308011));
        } else if (inputValidate.isWhiteSpace(username)) {
            showAlertMessage(getTextDb(308012));
        } else if (inputValidate.isNonSpecialCharacter(username)) {
            showAlertMessage(getTextDb(308013));
        } else if (pwdVal.length() == 0) {
            showAlertMessage(getTextDb(308015));
        } else if (confirmPwdVal.length() == 0) {
            showAlertMessage(getTextDb(308017));
        } else if (!(confirmPwdVal.equals(pwdVal))) {
            showAlertMessage(getTextDb(308016));
        } else {
            // Email is optional: a blank one skips the format check and is sent as an empty
            // string; both branches build the same body.
            if (email.length() != 0) {
                if (!inputValidate.isEmailValid(email)) {
                    showAlertMessage(getTextDb(308018));
                } else {
                    if (!inputValidate.isPasswordPatternValid(pwdVal)) {
                        showAlertMessage(getTextDb(308014));
                    } else {
                        // The plain password is hashed before the body is built and is kept only
                        // in this local variable.
                        pwd256 = (new Utility()).encryptSha256(pwdVal);
                        SignUpUSerBody body = new SignUpUSerBody(hnNo, username, pwd256, fullName, email,
                                "Android", "4.10.0", Build.VERSION.RELEASE, "0", "dummy.jpg", citizenId);
                        signUp(body);
                    }
                }
            } else {
                if (!inputValidate.isPasswordPatternValid(pwdVal)) {
                    showAlertMessage(getTextDb(308014));
                } else {
                    pwd256 = (new Utility()).encryptSha256(pwdVal);
                    SignUpUSerBody body = new SignUpUSerBody(hnNo, username, pwd256, fullName, email, "Android",
                            "4.10.0", Build.VERSION.RELEASE, "0", "dummy.jpg", citizenId);
                    signUp(body);
                }
            }
        }
    }

    private void signUp(SignUpUSerBody body) {
        // The loading view is hidden again on every callback path, either directly or through
        // lossConnection and showAlertMessage.
        ViewUtils.showLoading(this, true);
        SystemConnectionManager networkManager = new SystemConnectionManager(this, false);
        networkManager.callSignUp(body, new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object object) {
                ViewUtils.showLoading(SignUpActivity.this, false);
                if (object != null) {
                    BasicResponse response = (BasicResponse) object;
                    if (response.getCode() == 200) {
                        // Setting the last flag makes initialSignUpStep show the completion panel;
                        // the stored first-login flag and empty PIN are written for later logins
                        // on this device.
                        isPassStep3 = true;
                        storeData.setFirstLogin(true);
                        storeData.setPinCode("");
                        initialSignUpStep();
                    } else {
                        (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                        // A server reply without code 200 is shown with its own message, and the
                        // user stays on the account form to retry.
                        showAlertMessage(response.getMessage());
                    }
                } else {
                    (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                    // A null body counts as a connection failure, the same as the error and
                    // failure callbacks below.
                    lossConnection();
                }
            }

            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                lossConnection();
            }

            @Override
            public void onBodyErrorIsNull() {
                (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                lossConnection();
            }

            @Override
            public void onFailure(Throwable t) {
                (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                lossConnection();
            }

            @Override
            public void onRequestError(String msgError) {
                (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                showAlertMessage(msgError);
            }

            @Override
            public void onTokenExpire(String msgError) {
                (new GAnalytic(SignUpActivity.this)).sendAnalyticNonUserId(VIEW_NAME, "017", "Status|Fail");
                // Hidden here directly because the duplicate-login dialog does not go through
                // showAlertMessage.
                ViewUtils.showLoading(SignUpActivity.this, false);
                Utility utility = new Utility(SignUpActivity.this);
                utility.showDuplicateLoginDialog(msgError);
            }
        });
    }

    private void toHome() {
        // finishAffinity also closes every activity below this one in the task, so back from Home
        // cannot return to sign-up.
        startActivity(new Intent(this, HomeActivity.class));
        finishAffinity();
    }

    private void checkOtp(CheckOtpBody body) {
        ViewUtils.showLoading(this, true);
        SystemConnectionManager networkManager = new SystemConnectionManager(this, false);
        networkManager.callVerifyOTP(body, new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object object) {
                ViewUtils.showLoading(SignUpActivity.this, false);
                if (object != null) {
                    BasicResponse response = (BasicResponse) object;
                    if (response.getCode() == 200) {
                        // The countdown stops once the OTP is accepted; the new flag makes
                        // initialSignUpStep show the account form.
                        clearTimer();
                        isPassStep2 = true;
                        initialSignUpStep();
                    } else {
                        showAlertMessage(response.getMessage());
                    }
                } else {
                    lossConnection();
                }
            }

            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                lossConnection();
            }

            @Override
            public void onBodyErrorIsNull() {
                lossConnection();
            }

            @Override
            public void onFailure(Throwable t) {
                lossConnection();
            }

            @Override
            public void onRequestError(String msgError) {
                showAlertMessage(msgError);
            }

            @Override
            public void onTokenExpire(String msgError) {
                ViewUtils.showLoading(SignUpActivity.this, false);
                Utility utility = new Utility(SignUpActivity.this);
                utility.showDuplicateLoginDialog(msgError);
            }
        });
    }

    private void requestOtp(final RequestOtpSignUpBody body) {
        ViewUtils.showLoading(this, true);
        SystemConnectionManager networkManager = new SystemConnectionManager(this, false);
        networkManager.callRequestOtpSignUp(body, new OnCallbackListener() {
            @Override
            public void onResponse(Call call, Object object) {
                ViewUtils.showLoading(SignUpActivity.this, false);
                if (object != null) {
                    // The cast relies on callRequestOtpSignUp returning a
                    // RequestOtpSignUpResponse; a 200 reply without user data is still treated as
                    // an error and its message shown.
                    RequestOtpSignUpResponse response = (RequestOtpSignUpResponse) object;
                    if (response.getCode() == 200) {
                        UserTempModel userTempModel = response.getUserTempModel();
                        if (userTempModel != null) {
                            // The server's HN replaces the typed one and is what checkOtp and
                            // signUp send later.
                            hnNo = userTempModel.getHnNo() ;
                            refNo = userTempModel.getReferCode();
                            // Set directly because a resend skips initialSignUpStep, which would
                            // otherwise be what refreshes the reference text.
                            binding.tvReference.setText(refNo);
                            fullName = userTempModel.getFirstName() + " " + userTempModel.getLastName();
                            mobile = userTempModel.getMobile_no();
                            credentialId = userTempModel.getCredentialId();
                            storeData.setFullName(fullName);
                            storeData.setMobile(mobile);
                            storeData.setCredentialId(credentialId);

                            // 300000 ms with a 1000 ms tick gives a five-minute countdown updated
                            // each second.
                            counter = new MyCount(300000, 1000);
                            counter.start();
                            isPassStep1 = true;
                            // On resend the panels stay on stage 2 and the flag is cleared for the
                            // next request.
                            if (!isResend) initialSignUpStep();
                            else isResend = false;
                        } else {
                            showAlertMessage(response.getMessage());
                        }
                    } else {
                        showAlertMessage(response.getMessage());
                    }
                } else {
                    lossConnection();
                }
            }

            @Override
            public void onBodyError(ResponseBody responseBodyError) {
                lossConnection();
            }

            @Override
            public void onBodyErrorIsNull() {
                lossConnection();
            }

            @Override
            public void onFailure(Throwable t) {
                lossConnection();
            }

            @Override
            public void onRequestError(String msgError) {
                showAlertMessage(msgError);
            }

            @Override
            public void onTokenExpire(String msgError) {
                ViewUtils.showLoading(SignUpActivity.this, false);
                Utility utility = new Utility(SignUpActivity.this);
                utility.showDuplicateLoginDialog(msgError);
            }
        });
    }

    private void lossConnection() {
        // Hides loading before showing the network error dialog, so callers need not hide it
        // first.
        ViewUtils.showLoading(this, false);
        ScbAlert scbAlert = new ScbAlert(this);
        scbAlert.networkErrorDialog();
    }

    /**
     * Shows the given text in an alert after hiding loading; every validation failure and server
     * message goes through here.
     */
    private void showAlertMessage(String strMsg) {
        ViewUtils.showLoading(this, false);
        ScbAlert scbAlert = new ScbAlert(this);
        scbAlert.alertWithMessageDialog(strMsg);
    }

    /**
     * Inner countdown that writes the time left into tvTimer each tick; it uses the activity's
     * fields, so it must be cancelled with clearTimer before the activity goes away.
     */
    public class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // formatTime must run first, because the check below reads the output field it writes.
            binding.tvTimer.setText(formatTime(millisUntilFinished));
            if (output.equals("0 นาที 0 วินาที") || output.equals("00 นาที 00 วินาที")) {
                clearTimer();
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends the timer text is replaced by a fixed expiry label instead
            // of a time.
            binding.tvTimer.setText("หมดอายุ");
        }

        /**
         * Splits millis into minutes and seconds held in the shared fields: 125000 ms gives 125 s,
         * so minutes 2 and seconds 5, and the output is "2", the minute label, "5", then the
         * second label; 45000 ms has 0 minutes, so only "45" and the second label.
         */
        public String formatTime(long millis) {
            output = "";
            seconds = millis / 1000;
            minutes = seconds / 60;
            long hours = minutes / 60;
            seconds = seconds % 60;
            minutes = minutes % 60;
            hours = hours % 60;

            String minutes_str = String.valueOf(minutes);
            String hours_str = String.valueOf(hours);
            String seconds_str = String.valueOf(seconds);

            // Values under 10 stay unpadded, so 5 seconds shows as "5", not "05".
            if (seconds < 10) seconds_str = "" + seconds;
            if (minutes < 10) minutes_str = "" + minutes;

            if (minutes <= 0) output = seconds_str + " วินาที";
            else output = minutes_str + " นาที " + seconds_str + " วินาที";

            return output;
        }
    }

    /**
     * Does nothing when no countdown is running; otherwise cancels it, drops the reference so a
     * later call is a no-op, and resets the shown time.
     */
    private void clearTimer() {
        if(counter != null) {
            counter.cancel();
            counter = null;
            seconds = 0;
            minutes = 0;
            binding.tvTimer.setText("0 นาที 0 วินาที");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from posting ticks into the binding after the
        // activity is destroyed.
        clearTimer();
        super.onDestroy();
    }

    /**
     * Looks up a UI text by its numeric id through MessageUiManager; all alert messages and most
     * labels come from here.
     */
    private String getTextDb(int messageId) {
        MessageUiManager msg = MessageUiManager.with(this);
        return msg.getMessageUi(messageId);
    }

    private void setTextUi() {
        // Masks both password fields with dots while keeping the default typeface in them.
        binding.edtPassword.setTypeface(Typeface.DEFAULT);
        binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
        binding.edtConfirmPassword.setTypeface(Typeface.DEFAULT);
        binding.edtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        binding.lblCitizenId.setText(getTextDb(706003));
        binding.lblPassportId.setText(getTextDb(706004));
        binding.btnNext.setText(getTextDb(706007));
        binding.lblOtpWillSend.setText(getTextDb(707002));
        binding.lblMobileNo.setText(getTextDb(707003));
        binding.lblReference.setText(getTextDb(707004));
        binding.lblOtp.setText(getTextDb(707006));
        binding.lblGotCode.setText(getTextDb(707007));
        binding.btnResend.setText(getTextDb(707008));
        binding.lblHowToNotMobileNo.setText(getTextDb(707009));
        binding.btnConfirm.setText(getTextDb(707010));
        binding.lblHnNo.setText(getTextDb(708002));
        binding.lblName.setText(getTextDb(708003));
        binding.lblHowToPassword.setText(getTextDb(708008));
        binding.btnSubmit.setText(getTextDb(708009));
        binding.lblComplete.setText(getTextDb(709002));
        binding.btnOk.setText(getTextDb(709003));
    }

    private void openInAppBrowser(String url) {
        // Opens the registration page from the footer intro inside the app, with a fixed title
        // from resources.
        PageNavigation.openDirectWebSitePage(this, getResources().getString(R.string.title_register_new_patient_th), url);
    }
}
