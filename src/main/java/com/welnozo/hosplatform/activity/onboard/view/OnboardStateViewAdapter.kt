/*
 * Feeds a ViewPager2 from a ready-made list of onboarding fragments: the count is the list size,
 * and each position returns the stored fragment rather than a new one.
 */
package com.welnozo.hosplatform.activity.onboard.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardStateViewAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: ArrayList<OnboardImageFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
