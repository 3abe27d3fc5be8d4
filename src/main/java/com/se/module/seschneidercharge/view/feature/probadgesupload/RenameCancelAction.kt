/*
 * Cancels a rename: it hides the dialog and restores the edit text to the badge's current name
 * before handing the badge to onCancel.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.runtime.MutableState

import com.se.module.seschneidercharge.model.entity.ProBadges

internal class RenameCancelAction(
    private val showDialog: (Boolean) -> Unit,
    private val badge: ProBadges,
    private val onCancel: (ProBadges) -> Unit,
    private val renameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        showDialog(false)
        // badge.name only changes through accepted submissions, so this resets the field to the
        // last accepted name.
        renameState.value = badge.name
        onCancel(badge)
    }
}
