/*
 * Lets a parent fragment receive the onboarding entry whose image or button was tapped.
 */
package com.welnozo.hosplatform.activity.onboard.view

import com.welnozo.hosplatform.activity.onboard.OnboardEntry

interface OnboardImageListener {
    fun onClickLink(onboard: OnboardEntry)
}
