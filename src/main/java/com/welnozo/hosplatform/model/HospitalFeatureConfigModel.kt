/*
 * Gson reads the hospital_feature_config JSON object into a nullable HospitalConfig field.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class HospitalFeatureConfigModel(
    @SerializedName("hospital_feature_config")
    var hospitalFeatureConfig: HospitalConfig? = null
)
