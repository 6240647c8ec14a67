package com.welnozo.hosplatform.activity.auth

import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.util.StoreData

/**
 * The register-new-patient web page, at the URL the master data stores.
 */
class RegisterPatientActivity : WebSiteActivity() {

    override fun pageName(): String = getString(R.string.title_register_new_patient_th)

    override fun pageLink(): String = StoreData(this).getRegisterNewPatientUrl()
}
