/*
 * Picks a standard screen density bucket from a list chosen by API level, with more buckets on
 * newer releases.
 */
package com.welnozo.hosplatform

import android.os.Build

object BaseDensity {

    private val ORDERED_DENSITY_DP_N = intArrayOf(120, 160, 213, 240, 280, 320, 360, 400, 420, 480, 560, 640)

    private val ORDERED_DENSITY_DP_N_MR1 = intArrayOf(120, 160, 213, 240, 260, 280, 320, 340, 360, 400, 420, 480, 560, 640)

    private val ORDERED_DENSITY_DP_P = intArrayOf(120, 160, 213, 240, 260, 280, 320, 340, 360, 400, 420, 440, 480, 560, 640)

    @JvmStatic
    fun findDensityDpCanFitScreen(densityDp: Int): Int {
        val densities = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> ORDERED_DENSITY_DP_P
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> ORDERED_DENSITY_DP_N_MR1
            else -> ORDERED_DENSITY_DP_N
        }
        // Returns the first bucket strictly above densityDp, or the last bucket when none is
        // larger. On P or later, 400 gives 420 and 700 gives 640.
        for (i in densities.indices) {
            if (densityDp >= densities[i] && i <= densities.size - 2) continue
            return densities[i]
        }
        return densityDp
    }
}
