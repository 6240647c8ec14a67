/*
 * Wraps the content_list JSON array as a nullable ContentListItem list.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class ContentListData(

    @field:SerializedName("content_list")
    val contentList: List<ContentListItem>? = null
)
