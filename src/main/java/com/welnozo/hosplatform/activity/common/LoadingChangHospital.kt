/*
 * A full-screen white dialog that shows the hospital in use: the in-use label followed by the
 * hospital name, and the logo loaded by Glide. Both come from StoreData's mobile loading logo
 * entry. onCreateDialog builds the dialog through ScreenSecurity and styles its window,
 * onCreateView fills the text and image, and onStart applies the full-screen size again to the
 * window being shown.
 */
package com.welnozo.hosplatform.activity.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.FragmentLoadingChangeHospitalDialogBinding
import com.welnozo.hosplatform.security.ScreenSecurity
import com.welnozo.hosplatform.util.StoreData

class LoadingChangHospital : DialogFragment() {

  companion object {
    const val LOADING_HOSPITAL = "LOADING_HOSPITAL"
    @JvmStatic
    fun open(manager: FragmentManager) {

    }
  }
  private val binding: FragmentLoadingChangeHospitalDialogBinding by lazy {
    FragmentLoadingChangeHospitalDialogBinding.inflate(layoutInflater)
  }

  override fun onStart() {
    super.onStart()

    // onStart runs once the content view is attached, so this reapplies the match-parent size to
    // the window that is actually displayed.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = ScreenSecurity.secureDialog(requireActivity())
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor set below to take effect,
    // giving a white background behind a white status bar.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    dialog.window!!.statusBarColor = Color.WHITE  // Set status bar color to white

    // Set dialog size to match parent
    dialog.window!!.setLayout(
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.MATCH_PARENT
    )

    return dialog
  }
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    val data = StoreData(requireActivity())
    // The text is the in-use label, a space, then the stored name. The logo URL read next comes
    // from the same stored entry.
    binding.tvChangeHospital.text = requireActivity().getString(R.string.in_use_hospital) + " " + data.getMobileLoadingLogoUrl()?.name
    Glide.with(requireActivity()).load(data.getMobileLoadingLogoUrl()?.url).into(
        binding.imgHospital)
    return binding.root
  }
}
