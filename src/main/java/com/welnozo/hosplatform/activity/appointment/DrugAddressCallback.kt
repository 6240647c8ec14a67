/*
 * Lets DrugAddressAdapter report a tapped row's position and name.
 */
package com.welnozo.hosplatform.activity.appointment

interface DrugAddressCallback {
    fun onClick(position: Int, code: String)
}
