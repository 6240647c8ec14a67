/*
 * Builds the three profile pages once in onCreate and hands that fixed list to a pager adapter,
 * which returns the same fragment instances by position. An indicator is tied to the pager. The HN
 * number and full name are read from StoreData at that moment, and an int extra decides the
 * starting page.
 */
package com.welnozo.hosplatform.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.activity.setting.SettingActivity
import com.welnozo.hosplatform.databinding.ActivityPatientProfileBinding
import com.welnozo.hosplatform.fragment.ProfileCardFragment
import com.welnozo.hosplatform.fragment.ProfileDetailFragment
import com.welnozo.hosplatform.fragment.ProfileQrFragment
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

/**
 * Patient card, QR/barcode and contact details as swipeable pages; the settings icon opens the
 * settings menu. Opened from an appointment ("from_appointment" = 1) it starts on the QR page.
 */
class PatientProfileActivity : BaseActivity() {

    private val binding by lazy { ActivityPatientProfileBinding.inflate(layoutInflater) }

    companion object {
        private const val EXTRA_FROM_APPOINTMENT = "from_appointment"
        /**
         * Index into the pages list built in setPages; the QR fragment is second, so reordering
         * that list means changing this value.
         */
        private const val PAGE_QR = 1

        /**
         * Starts the screen without the from_appointment extra, so getIntExtra falls back to 0 and
         * the pager stays on the card page.
         */
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, PatientProfileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setMasterBackground(binding.bgView, this)

        binding.imgBack.setOnClickListener { finish() }
        binding.imgSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        setPages()
    }

    private fun setPages() {
        val storeData = StoreData(this)
        val hnNo = storeData.getHnNo()
        // One hnNo feeds both the QR code and the title; with an HN of 12345 the title reads HN
        // 12345.
        val pages = listOf(
            ProfileCardFragment(),
            ProfileQrFragment.createFragment(
                codeForQr = hnNo,
                titleText = "HN $hnNo",
                name = storeData.getFullName(storeData.getSelectedHospitalCode())
            ),
            ProfileDetailFragment()
        )
        // getItem returns the prebuilt fragments rather than new ones, and
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        binding.pagerFragment.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = pages[position]
        }
        binding.indicator.attachToPager(binding.pagerFragment)
        // Only the exact value 1 jumps to the QR page; 0, a missing extra or 2 all leave the pager
        // on page 0.
        if (intent.getIntExtra(EXTRA_FROM_APPOINTMENT, 0) == 1) {
            binding.pagerFragment.currentItem = PAGE_QR
        }
    }
}
