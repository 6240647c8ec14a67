/*
 * Shows a patient profile card. onCreateView returns a view inflated through a lazy binding.
 * onViewCreated creates the StoreData, applies theme colors and loads the header logo. onResume
 * fills the name, HN, gender, phone, photo and birth date from StoreData, using the selected
 * hospital code for most lookups, so the card is refreshed each time the fragment comes back to
 * the foreground. The binding's text views are nullable, so each update is skipped for any view
 * the inflated layout does not contain.
 */
package com.welnozo.hosplatform.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.FragmentProfileCardBinding
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import kotlin.math.sqrt

class ProfileCardFragment : Fragment() {
    /**
     * Inflated on first access and then reused, so onCreateView and every later binding access
     * work on the same view tree.
     */
    private val binding by lazy { FragmentProfileCardBinding.inflate(layoutInflater) }

    /**
     * Assigned in onViewCreated, which runs before onResume reads it; any access before that
     * assignment throws.
     */
    private lateinit var storeData: StoreData

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initialTheme, which reads profileHomeLogo from this store.
        storeData = StoreData(requireContext())

        initialTheme()
    }

    private fun initialTheme() {
        // Icon card
        BaseTheme.setImageTintColor(binding.imgBottomCard, requireContext())

        // TextView TextColor
        binding.fullEngNameTitleTextView?.let {
            BaseTheme.setProfileTextColor(it, requireContext())
        }
        binding.fullEngNameTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.fullNameTitleTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.fullNameTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.hnTitleTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.hnTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.birthDateTitleTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.birthDateTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.genderTitleTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.genderTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.mobilePhoneTitleTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }
        binding.mobilePhoneTextView?.let { BaseTheme.setProfileTextColor(it, requireContext()) }

        // Glide.with(this) ties the request to the fragment's lifecycle.
        Glide.with(this).load(storeData.profileHomeLogo?.url).into(binding.imgHeader)
    }

    /**
     * Computes the physical diagonal from pixel counts divided by dpi on each axis. For example,
     * 1080x1920 px at 420 dpi gives 2.571² + 4.571² ≈ 27.51, and the square root is ≈ 5.24 inches,
     * which takes the first branch.
     */
    private fun initDisplay() {

        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        val x = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
        val y = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
        val screenInches = sqrt(x + y)

        //Small phone
        if (screenInches < 5.52) {
            // Converts dp to pixels with the screen density and truncates. For example, 100 dp at
            // density 2.625 is 262.5, which becomes 262 px.
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100F,
                resources.displayMetrics
            )
                .toInt()

            binding.imgHeader.layoutParams.height = height
            // Changing layoutParams.height alone does not re-measure the view, so a layout pass is
            // requested after each assignment.
            binding.imgHeader.requestLayout()

            val height2 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100F,
                resources.displayMetrics
            )
                .toInt()

            // The non-null assertion throws if the view has no layout params yet.
            binding.imgProfile.layoutParams!!.height = height2
            binding.imgProfile.requestLayout()
        }
        //Normal phone
        else if (screenInches >= 5.52 && screenInches < 7) {

            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120F,
                resources.displayMetrics
            )
                .toInt()

            binding.imgHeader.layoutParams.height = height
            binding.imgHeader.requestLayout()

            val height2 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140F,
                resources.displayMetrics
            )
                .toInt()

            binding.imgProfile.layoutParams!!.height = height2
            binding.imgProfile.requestLayout()

        }
        //Tablet
        else {
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                200F,
                resources.displayMetrics
            )
                .toInt()

            binding.imgHeader.layoutParams.height = height
            binding.imgHeader.requestLayout()

            val height2 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                220F,
                resources.displayMetrics
            )
                .toInt()

            binding.imgProfile.layoutParams!!.height = height2
            binding.imgProfile.requestLayout()
        }

    }

    /**
     * Applies the margins only when the view's params are MarginLayoutParams. For any other params
     * type it does nothing and requests no layout.
     */
    private fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()

        setValueUI()
    }

    private fun setValueUI() {
        val gender: String? = storeData.getGender(storeData.selectedHospitalCode)
        // The title is joined to the first name with no space, then a space, the middle name, a
        // space and the last name. An empty middle name therefore leaves two spaces between the
        // first and last names.
        val pathFullName: String =
            (storeData.getTitleName(storeData.selectedHospitalCode) + storeData.getFirstName(storeData.selectedHospitalCode)) + " " +
                    (storeData.getMiddleName(storeData.selectedHospitalCode) + " " + storeData.getLastName(
                        storeData.selectedHospitalCode
                    ))
        val pathHN: String
        // If the patient code is empty, the prefix is empty. Otherwise the prefix is the code plus
        // a trailing space. For example, code "X" with hnNo "123" later shows "X 123".
        pathHN = if (storeData.getPatientCode(storeData.selectedHospitalCode) == "") {
            "" + storeData.getPatientCode(storeData.selectedHospitalCode)
        } else {
            (storeData.getPatientCode(storeData.selectedHospitalCode) + " ")
        }

        // The English name is built only when the English title is non-empty. Otherwise it stays
        // "", which hides the English name rows below.
        val pathFullEngName: String = if (storeData.getTitleNameEn(storeData.selectedHospitalCode) != "") {
            (storeData.getTitleNameEn(storeData.selectedHospitalCode) + " ") +
                    (storeData.getFirstNameEN(storeData.selectedHospitalCode) + " ") +
                    (storeData.getMiddleNameEN(storeData.selectedHospitalCode) + " ") +
                    storeData.getLastNameEn(storeData.selectedHospitalCode)
        } else {
            ""
        }


        // Whether the HN shows depends only on hnNo. A non-empty patient code with an empty hnNo
        // still shows "-".
        if (!storeData.hnNo.isNullOrEmpty()) {
            binding.hnTextView?.text = (pathHN + storeData.hnNo)
        } else {
            binding.hnTextView?.text = "-"
        }

        binding.fullNameTextView?.text = pathFullName

        // The layout, the value and the title are hidden or shown together, so no orphan label
        // remains.
        if (pathFullEngName == "") {
            binding.fullEngNameLayout?.visibility = View.GONE
            binding.fullEngNameTextView?.visibility = View.GONE
            binding.fullEngNameTitleTextView?.visibility = View.GONE
        } else {
            binding.fullEngNameLayout?.visibility = View.VISIBLE
            binding.fullEngNameTextView?.visibility = View.VISIBLE
            binding.fullEngNameTitleTextView?.visibility = View.VISIBLE
            binding.fullEngNameTextView?.text = pathFullEngName
        }

        if (!gender.isNullOrEmpty()) {

            // "M" is tested before "F", so a value containing both letters gets the first label. A
            // value containing neither letter shows "- ".
            if (gender.contains("M")) {
                binding.genderTextView?.text = "ชาย "
            } else if (gender.contains("F")) {
                binding.genderTextView?.text = "หญิง "
            } else {
                binding.genderTextView?.text = "- "
            }
        } else {
            binding.genderTextView?.text = "- "
        }

        // Unlike the other fields, the phone is looked up by a fixed key rather than by the
        // selected hospital code.
        val pathPhone: String? = storeData.loadMapPhone("MC")
        if (!pathPhone.isNullOrEmpty()) {
            binding.mobilePhoneTextView?.text = pathPhone.toString()
        } else {
            binding.mobilePhoneTextView?.text = "-"
        }

        //Set USER's IMAGE
        val imageValue: String? = storeData.getUserImageFull(storeData.selectedHospitalCode)
        // Only an exactly empty string skips the load. A null value still passes this check and is
        // handed to Glide.
        if (imageValue != "") {
            val requestBuilder =
                Glide.with(requireActivity()).load(imageValue)
            requestBuilder.into(binding.imgProfile)
        }

        val dob = storeData.getDateOfBirth(storeData.selectedHospitalCode)
        val language = storeData.userLang
        val utility = Utility(activity)

        //Date
        if (!dob.isNullOrEmpty()) {
            // "th" selects the Thai date format. Any other language value, including null, uses
            // the English format.
            val pathDate: String = if (language == "th") Utility(activity).convertDateFormatShowingBirthTH(
                dob
            ) else Utility(activity).convertDateFormatShowingBirthEN(dob)
            // An empty result from the conversion is shown as "-".
            if (pathDate == "") {
                binding.birthDateTextView?.text = "-"
            } else {

                binding.birthDateTextView?.text = pathDate
            }
            //Age
            if (language == "th") {
                utility.calculateAgeTH(dob)
            } else {
                utility.calculateAgeEN(dob)
            }
        } else {
            // A null or empty date of birth skips both the date conversion and the age
            // calculation.
            binding.birthDateTextView?.text = "-"
        }

    }
}
