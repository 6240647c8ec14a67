package com.welnozo.hosplatform.appointment

/** Visibility rules of the attachment sections on the appointment detail screen. */
object AttachSectionPolicy {

    /** A group's add button shows when the config enables it and the appointment is not checked out. */
    fun showsAddButton(enabled: Boolean, checkedOut: Boolean): Boolean = enabled && !checkedOut

    fun visibleAddButtonCount(isEnabled: (AttachGroup) -> Boolean, checkedOut: Boolean): Int =
        AttachGroup.displayOrder.count { showsAddButton(isEnabled(it), checkedOut) }

    /** The section title shows while at least one add button does. */
    fun showsSectionTitle(visibleAddButtons: Int): Boolean = visibleAddButtons > 0

    fun showsFileList(fileCount: Int): Boolean = fileCount > 0

    /** Adding stays possible until the files reach the shared limit. */
    fun isAddEnabled(count: Int, limit: Int): Boolean = count < limit
}
