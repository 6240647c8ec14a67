/*
 * Shows medical rights fetched on create for the value StoreData.getHnNo returns, then displays
 * either a single cash panel or a pager with one card per right. The network callback picks the
 * layout from the response code and the first list entry. It also stores that entry's process info
 * in medicalInfo, which the info button later passes to MedicalRightInfoActivity. The error,
 * null-body, failure and expired-token paths each hide the loading indicator and show a dialog,
 * and the expired-token dialog leads back to HomeActivity.
 */
package com.welnozo.hosplatform.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welnozo.hosplatform.BaseActivity;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.HomeActivity;
import com.welnozo.hosplatform.body.MedicalRightBody;
import com.welnozo.hosplatform.custom.view.CustomMedicalCard;
import com.welnozo.hosplatform.databinding.ActivityMedicalWelfaresBinding;
import com.welnozo.hosplatform.listener.GenericListener;
import com.welnozo.hosplatform.model.MedicalRightModel;
import com.welnozo.hosplatform.model.MedicalRightResponse;
import com.welnozo.hosplatform.service.MedicalRightConnectionManager;
import com.welnozo.hosplatform.util.MessageUiManager;
import com.welnozo.hosplatform.util.ScbAlert;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalWelfaresActivity extends BaseActivity implements View.OnClickListener{
    private ActivityMedicalWelfaresBinding binding;
    private List<MedicalRightModel> medicalRightModelList = new ArrayList<>();
    private String medicalInfo;

    /**
     * This is the key passed to MessageUiManager to fetch the remark text shown in cash mode.
     */
    private static final int MSG_CASH_DETAIL = 726003;

    public static void open(Context ctx) {
        ctx.startActivity(new Intent(ctx, MedicalWelfaresActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialEvent and the network callback touch its views, so
        // setContentView comes first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medical_welfares);
        initialEvent();
        loadUserMedical();
    }

    private void initialEvent() {
        binding.imgBack.setOnClickListener(this);
        binding.imgMedicalInfo.setOnClickListener(this);
    }

    /**
     * Only the first entry is checked. It returns true and switches to the cash layout when that
     * entry is cash, and false for a null, empty or non-cash list, so the caller can fall back to
     * the cards.
     */
    private boolean setupIfCash(List<MedicalRightModel> list) {
        if (list == null || list.size() == 0) return false;
        MedicalRightModel cash = list.get(0);
        if (!cash.isCash()) return false;
        setupCash(cash);
        return true;
    }

    private void setupCash(MedicalRightModel cash) {
        String content = MessageUiManager.with(this).getMessageUi(MSG_CASH_DETAIL);
        binding.rlCashOnly.setVisibility(View.VISIBLE);
        binding.wrapCashOnly.setVisibility(View.VISIBLE);
        binding.imgMedicalInfo.setVisibility(View.GONE);
        this.medicalInfo = cash.getMedicalRightProcessInfo();
        TextView tv = binding.tvMedicalRemark;
        tv.setText(content);
        tv.setGravity(Gravity.LEFT);
        // Adds 25 px to the current left padding, so every call shifts the remark further right;
        // it runs at most once per load.
        tv.setPadding(tv.getPaddingLeft() + 25, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
        // Show the info button only when there is process info beyond the cash remark
        if (this.medicalInfo != null && !this.medicalInfo.equals(content)) {
            // For example, with remark "A", process info "A" or "  " keeps the button hidden while
            // "B" shows it, and null info skips both checks.
            if (!this.medicalInfo.trim().isEmpty()) {
                binding.imgMedicalInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadUserMedical() {
        // Every branch of the callback below hides this loading indicator again, either directly
        // or through the dialog helpers.
        ViewUtils.showLoading(this, true);
        StoreData storeData = new StoreData(this);
        MedicalRightBody body = new MedicalRightBody(storeData.getHnNo());
        MedicalRightConnectionManager connectionManager = new MedicalRightConnectionManager(this, true);
        connectionManager.callUserMedicalRight(body, new GenericListener<MedicalRightResponse>() {
            @Override
            public void onSuccess(@Nullable MedicalRightResponse respObj) {

                if (respObj != null) {
                    if (respObj.getCode() == 200) {
                        // The list is kept on the activity because setMedicalCardList reads this
                        // field, not the response.
                        medicalRightModelList = respObj.getMedicalRightModelList();
                        if (medicalRightModelList.size() > 0) {
                            if (!setupIfCash(respObj.getMedicalRightModelList())) {
                                setMedicalCardList();
                            }
                            // This is set again after the branch so the info button targets the
                            // first entry in the card layout too, where setupCash did not run.
                            medicalInfo = medicalRightModelList.get(0).getMedicalRightProcessInfo();
                        } else {
                            // An empty list with this code shows the cash panel with no remark set
                            // and the info button hidden.
                            binding.rlCashOnly.setVisibility(View.VISIBLE);
                            binding.wrapCashOnly.setVisibility(View.VISIBLE);
                            binding.imgMedicalInfo.setVisibility(View.GONE);
                        }
                        ViewUtils.showLoading(MedicalWelfaresActivity.this, false);
                    } else if (respObj.getCode() == 611) {
                        // For code 611 the cash panel is shown up front. setupIfCash then fills
                        // the remark only when the first entry is cash, and otherwise leaves the
                        // panel without text and medicalInfo untouched.
                        binding.rlCashOnly.setVisibility(View.VISIBLE);
                        binding.wrapCashOnly.setVisibility(View.VISIBLE);
                        binding.imgMedicalInfo.setVisibility(View.GONE);
                        setupIfCash(respObj.getMedicalRightModelList());
                        ViewUtils.showLoading(MedicalWelfaresActivity.this, false);
                    }
                    else {
                        showAlertMessage(respObj.getMessage());
                    }
                } else {
                    // A null response body is treated as a lost connection.
                    lossConnection();
                }
            }

            @Override
            public void onFail(@NonNull String errMessage) {
                showAlertMessage(errMessage);
            }

            @Override
            public void onTokenExpire(@Nullable String message) {
                showDuplicateLoginDialog(message);
            }
        });

    }
    private void showDuplicateLoginDialog(@Nullable String message) {
        ViewUtils.showLoading(this, false);
        ScbAlert scbAlert = new ScbAlert(this);
        scbAlert.alertDuplicateLoginDialog(message, getResources().getString(R.string.btn_ok_th));
        scbAlert.setOnOkClickListener(new ScbAlert.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                // finishAffinity closes this activity and those beneath it with the same affinity,
                // so Back cannot return here after HomeActivity starts.
                Intent intent = new Intent(MedicalWelfaresActivity.this, HomeActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });
    }

    private void lossConnection() {
        ViewUtils.showLoading(this, false);
        ScbAlert scbAlert = new ScbAlert(this);
        scbAlert.networkErrorDialog();
    }

    private void showAlertMessage(String message) {
        ViewUtils.showLoading(this, false);
        ScbAlert scbAlert = new ScbAlert(this);
        scbAlert.alertWithMessageDialog(message);
    }

    private void setMedicalCardList() {
        // The page count is fixed at the list size when the adapter is built, and the adapter
        // holds this same list object, so the list must not shrink while the adapter is attached.
        MedicalCardPager adapter = new MedicalCardPager(this, medicalRightModelList.size(), medicalRightModelList);
        binding.vpMedical.setAdapter(adapter);
        binding.indicator.setViewPager(binding.vpMedical);
        // A single card needs no page dots, so the indicator is hidden.
        if (medicalRightModelList.size() <= 1) {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMedicalInfo:
                // This passes whatever medicalInfo holds at click time, which stays null until a
                // load sets it.
                MedicalRightInfoActivity.open(this, medicalInfo);
                break;
        }

    }

    /**
     * Builds one CustomMedicalCard per right, and each card is itself the page key, which is why
     * isViewFromObject compares by identity.
     */
    private class MedicalCardPager extends PagerAdapter {
        private Context ctx;
        private int pCount;
        private List<MedicalRightModel> medicalRightModelList;

        public MedicalCardPager(Context context, int pCount, List<MedicalRightModel> medicalRightModelList) {
            this.ctx = context;
            this.pCount = pCount;
            this.medicalRightModelList = medicalRightModelList;
        }


        @Override
        public int getCount() {
            return pCount;
        }

        @Override
        public Object instantiateItem(@NonNull View collection, int position) {
            CustomMedicalCard medicalCard = new CustomMedicalCard(ctx, medicalRightModelList.get(position));
            // Only a tap on the card's tvMedicalDetail view opens the detail screen with that
            // right's fields; taps on other views are ignored.
            medicalCard.setOnItemClickCustomMedicalCardListener(new CustomMedicalCard.OnItemClickCustomMedicalCardListener() {
                @Override
                public void onItemClick(View v, MedicalRightModel medicalRightModel) {
                    if (v.getId() == R.id.tvMedicalDetail) {
                        MedicalRightDetailActivity.open(ctx, medicalRightModel.getFullName(), medicalRightModel.getAge(),
                                medicalRightModel.getIdCardNo(), medicalRightModel.getPatientRightStatus(), medicalRightModel.getDateOfBirth(),
                                medicalRightModel.getSex(),medicalRightModel.getExpiryDate(), medicalRightModel.getApplyDate(),
                                medicalRightModel.getMedicalRightProcessInfo(), medicalRightModel.getMedicalRight());

                    }

                }
            });
            ((ViewPager) collection).addView(medicalCard);

            return medicalCard;
        }

        /**
         * Removes the card that instantiateItem added and returned for this position.
         */
        @Override
        public void destroyItem(@NonNull View collection, int position, @NonNull Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(@NonNull View container) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * This returns null, so no pager state is saved and restoreState has nothing to apply.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(@NonNull View container) {
        }
    }
}
