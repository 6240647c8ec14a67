/*
 * Gson-filled colour strings for the arrow, header, header title and to-the-top button.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

class ThemeModel {
    @SerializedName("arrow_color")
    var arrowColor: String? = null
        /**
         * Private setters make these read-only to Kotlin callers, while Gson still fills the
         * fields by reflection.
         */
        private set

    @SerializedName("header_color")
    var headerColor: String? = null
        private set

    @SerializedName("header_title_color")
    var headerTitleColor: String? = null
        private set

    @SerializedName("to_the_top_button_color")
    var toTheTopButtonColor: String? = null
        private set
}
