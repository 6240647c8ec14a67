/*
 * Supplies the drug refill pager with exactly two pages from one DrugRefillModel: page 0 shows the
 * refillable list in DrugRefillPostFragment, and any other page shows the cannot-refill list in
 * DrugRefillPostNoReceiveFragment.
 */
package com.welnozo.hosplatform.activity.drug_refill

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillModel

class DrugRefillViewPagerAdapter(fragmentActivity: FragmentActivity, private var drugRefillModel: DrugRefillModel) : FragmentStateAdapter(fragmentActivity) {

    private var position = 0

    override fun createFragment(position: Int): Fragment {
        this.position = position
        return if (position == 0) DrugRefillPostFragment(drugRefillModel.drugRefill)
        else DrugRefillPostNoReceiveFragment(drugRefillModel.drugCannotRefill)
    }

    override fun getItemCount(): Int {
        return 2
    }

}
