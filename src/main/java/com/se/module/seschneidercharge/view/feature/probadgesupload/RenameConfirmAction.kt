/*
 * Confirms a rename: it hides the dialog first, then passes the badge to onRename.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

internal class RenameConfirmAction(
    private val showDialog: (Boolean) -> Unit,
    private val onRename:(ProBadges) -> Unit,
    private val badge: ProBadges
) : () -> Unit {
    override fun invoke() {
        showDialog(false)
        onRename(badge)
    }
}
