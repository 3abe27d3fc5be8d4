/*
 * Applies each text change to both the badge name and the edit state, but only when the text is at
 * most 50 characters long.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.runtime.MutableState

import com.se.module.seschneidercharge.model.entity.ProBadges

internal class RenameSubmitAction(
    private val badge: ProBadges,
    private val renameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(data: String) {
        // A 51-character string fails this check and is dropped, so both the name and the field
        // keep their previous value.
        if (data.length <= 50) {
            badge.name = data
            renameState.value = data
        }
    }
}
