package com.welnozo.hosplatform.activity.onboard

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.welnozo.hosplatform.activity.onboard.view.OnboardDialogFragment

/**
 * Shows the onboarding entries in a [DialogFragment].
 * Use the [OnboardModule.show] method to display the dialog
 * and the [OnboardModule.dismiss] method to close it.
 * Dialog events are forwarded to the optional [OnboardListener].
 */
class OnboardModule(
    private val fragmentManager: FragmentManager,
    private val config: OnboardConfig,
    private val listener: OnboardListener? = null
) : OnboardListener {
    /**
     * Shows the onboarding dialog unless it is already shown.
     */
    fun show() {
        // The tag lookup stops repeated show() calls from stacking a second dialog. A dialog the
        // fragment manager has restored also counts as existing.
        val existing =
            fragmentManager.findFragmentByTag(OnboardUtils.ONBOARD_TAG) as? DialogFragment
        if (existing == null) {
            OnboardDialogFragment.newInstance(config).apply {
                // The module registers itself as the listener. The overrides below forward each
                // event and do nothing when no listener was given.
                setOnboardListener(this@OnboardModule)
            }.show(fragmentManager, OnboardUtils.ONBOARD_TAG)
        } else {
            (existing as? OnboardDialogFragment)?.setOnboardListener(this)
        }
    }

    /**
     * Removes the onboarding dialog from the screen.
     */
    fun dismiss() {
        val fragment =
            fragmentManager.findFragmentByTag(OnboardUtils.ONBOARD_TAG) as? DialogFragment

        fragment?.let { existingFragment ->
            existingFragment.dismiss()
        }
    }

    override fun onClose() {
        listener?.onClose()
    }

    override fun onBlock(onboards: ArrayList<OnboardEntry>) {
        listener?.onBlock(onboards)
    }

    override fun onClickLink(onboard: OnboardEntry) {
        listener?.onClickLink(onboard)
    }

    override fun onItemShow(index: Int, onboard: OnboardEntry) {
        listener?.onItemShow(index, onboard)
    }
}
