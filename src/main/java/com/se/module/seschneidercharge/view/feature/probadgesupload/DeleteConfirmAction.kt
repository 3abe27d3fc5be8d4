/*
 * Function object that passes its stored badge to the delete callback and then calls showDialog
 * with false, in that order.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

internal class DeleteConfirmAction(
    private val onDelete: (ProBadges) -> Unit,
    private val badge: ProBadges,
    private val showDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDelete.invoke(badge)
        showDialog.invoke(false)
    }
}
