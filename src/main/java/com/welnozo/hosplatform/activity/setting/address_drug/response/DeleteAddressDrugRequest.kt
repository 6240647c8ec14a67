/*
 * Declares an empty class that has no properties or members.
 */
package com.welnozo.hosplatform.activity.setting.address_drug.response

class DeleteAddressDrugRequest
