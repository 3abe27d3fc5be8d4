package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

private class ApplyRenameAction(
    /** The mutable badge object currently being edited by the card. */
    private val badge: ProBadges
) : (ProBadges) -> Unit {
    /**
     * Applies the renamed [ProBadges.name] from the dialog onto [badge].
     *
     * @param it The badge instance returned by the dialog containing the new name.
     */
    override fun invoke(it: ProBadges) {
        // Copies only the name, mutating the shared badge in place rather than replacing it.
        badge.name = it.name
    }
}
