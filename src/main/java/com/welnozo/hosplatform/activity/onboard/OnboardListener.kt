/*
 * Callbacks for onboarding close, link clicks, blocking and each shown item.
 */
package com.welnozo.hosplatform.activity.onboard

interface OnboardListener {
    fun onClose()

    fun onClickLink(onboard: OnboardEntry)

    fun onBlock(onboards: ArrayList<OnboardEntry>)

    fun onItemShow(position: Int, onboard: OnboardEntry)
}
