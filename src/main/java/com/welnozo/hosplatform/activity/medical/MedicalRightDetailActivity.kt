/*
 * Displays one patient's medical-right details. open packs every value as a string extra,
 * getExtras copies them into the m-prefixed fields, and setValueUI writes them into the layout.
 * onCreate calls getExtras before setValueUI, since the view update reads only those fields. The
 * hospital number is the one shown value not taken from the intent; it is read from StoreData when
 * the screen is drawn. Three date fields are reformatted by ConvertDateManager before display,
 * each through its own conversion method.
 */
package com.welnozo.hosplatform.activity.medical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.databinding.ActivityMedicalRightDetailBinding
import com.welnozo.hosplatform.util.ConvertDateManager
import com.welnozo.hosplatform.util.StoreData

class MedicalRightDetailActivity : BaseActivity() {

    private val binding by lazy { ActivityMedicalRightDetailBinding.inflate(layoutInflater) }
    /**
     * Each field starts as an empty string, but getExtras overwrites it, so a missing extra leaves
     * it null rather than empty.
     */
    private var mFullName: String? = ""
    private var mAge: String? = ""
    private var mCitizenId: String? = ""
    private var mRightStatus: String? = ""
    private var mBirthday: String? = ""
    private var mSex: String? = ""
    private var mExpire: String? = ""
    private var mApply: String? = ""
    private var mInfo: String? = ""
    private var mDepartmentName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initialEvent()
        setValueUI()
    }

    private fun getExtras() {
        // getStringExtra returns null for an absent key, so any value that open received as null,
        // or that was never put, arrives here as null.
        if (intent != null) {
            mFullName = intent.getStringExtra(EXTRA_FULL_NAME)
            mAge = intent.getStringExtra(EXTRA_AGE)
            mCitizenId = intent.getStringExtra(EXTRA_CITIZEN_ID)
            mRightStatus = intent.getStringExtra(EXTRA_PATIENT_RIGHT_STATUS)
            mBirthday = intent.getStringExtra(EXTRA_BIRTHDAY)
            mSex = intent.getStringExtra(EXTRA_SEX)
            mExpire = intent.getStringExtra(EXTRA_MEDICAL_EXPIRE)
            mApply = intent.getStringExtra(EXTRA_MEDICAL_APPLY)
            mInfo = intent.getStringExtra(EXTRA_PATIENT_RIGHT_PROCESS_INFO)
            mDepartmentName = intent.getStringExtra(EXTRA_DEPARTMENT_NAME)
        }
    }

    private fun setValueUI() {
        binding.tvTitleMedicalDetail.text = mDepartmentName
        binding.tvAge.text = mAge
        binding.tvFullName.text = mFullName
        binding.tvIdCardNo.text = mCitizenId
        binding.tvSex.text = mSex
        binding.tvMedicalUsage.text = mInfo
        // The HN comes from StoreData rather than from the intent, so it shows whatever is stored
        // at the moment this runs.
        val hospitalNumber = StoreData(this).hnNo
        binding.tvHnNo.text = hospitalNumber
        // Only an empty string skips the conversion and leaves the view's layout text in place; a
        // null birthday still passes this test and is handed to the converter. The same rule holds
        // for the expiry and apply dates below.
        if (mBirthday != "") {
            val convertBirthday = ConvertDateManager.with(this).convertBirthdayOutPut(mBirthday)
            binding.tvDateOfBirth.text = convertBirthday
        }
        if (mExpire != "") {
            val convertExpire = ConvertDateManager.with(this).convertMedicalExpire(mExpire)
            binding.tvMedicalExpireDate.text = convertExpire
        }
        if (mApply != "") {
            val convertApply = ConvertDateManager.with(this).convertMedicalApply(mApply)
            binding.tvMedicalReceiveDate.text = convertApply
        }
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    companion object {

        private const val EXTRA_FULL_NAME = "extra_full_name"
        private const val EXTRA_AGE = "extra_age"
        private const val EXTRA_CITIZEN_ID = "extra_citizen_id"
        private const val EXTRA_BIRTHDAY = "extra_birthday"
        private const val EXTRA_SEX = "extra_sex"
        private const val EXTRA_MEDICAL_EXPIRE = "extra_medical_expire"
        private const val EXTRA_MEDICAL_APPLY = "extra_medical_apply"
        private const val EXTRA_DEPARTMENT_NAME = "extra_department_nae"
        private const val EXTRA_PATIENT_RIGHT_STATUS = "extra_patient_right_status"
        private const val EXTRA_PATIENT_RIGHT_PROCESS_INFO = "extra_patient_right_process_info"

        /**
         * Every argument is nullable and is stored under its own private key; getExtras reads the
         * same constants, so the two sides stay matched through them.
         */
        @JvmStatic
        fun open(context: Context, fullName: String?,
                 age: String?, citizenId: String?,
                 rightStatus: String?, birthday: String?,
                 sex: String?, expire: String?,
                 apply: String?, info: String?,
                 departmentName: String?) {
            val intent = Intent(context, MedicalRightDetailActivity::class.java).apply {
                putExtra(EXTRA_FULL_NAME, fullName)
                putExtra(EXTRA_AGE, age)
                putExtra(EXTRA_CITIZEN_ID, citizenId)
                putExtra(EXTRA_PATIENT_RIGHT_STATUS, rightStatus)
                putExtra(EXTRA_BIRTHDAY, birthday)
                putExtra(EXTRA_SEX, sex)
                putExtra(EXTRA_MEDICAL_EXPIRE, expire)
                putExtra(EXTRA_MEDICAL_APPLY, apply)
                putExtra(EXTRA_PATIENT_RIGHT_PROCESS_INFO, info)
                putExtra(EXTRA_DEPARTMENT_NAME, departmentName)
            }

            context.startActivity(intent)
        }
    }
}
