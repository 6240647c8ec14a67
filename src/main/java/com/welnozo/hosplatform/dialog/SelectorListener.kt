/*
 * Callback that receives the chosen selector item and its list position.
 */
package com.welnozo.hosplatform.dialog

import com.welnozo.hosplatform.model.SelectorDialogModel

fun interface SelectorListener {

    fun onSelected(data: SelectorDialogModel, position: Int)
}
