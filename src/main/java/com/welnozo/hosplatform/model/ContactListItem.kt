/*
 * Gson fills this data class with one contact's name, relation and PhoneNumberItem list; each is
 * null when its key is absent.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class ContactListItem(

    @field:SerializedName("contact_person_relation")
    val contactPersonRelation: String? = null,

    @field:SerializedName("contact_phone_number_list")
    val contactPhoneNumberList: List<PhoneNumberItem>? = null,

    @field:SerializedName("contact_person_name")
    val contactPersonName: String? = null
)
