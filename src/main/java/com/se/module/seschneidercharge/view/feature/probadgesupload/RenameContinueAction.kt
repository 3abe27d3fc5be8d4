/*
 * Forwards a badge to the continue callback when its name is non-empty; otherwise it forwards
 * nothing and copies emptyRenameBadge's name onto it.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

private class RenameContinueAction(
    private val onRenameContinueButton: (ProBadges) -> Unit,
    private val emptyRenameBadge: ProBadges
) : (ProBadges) -> Unit {
    override fun invoke(it: ProBadges) {
        if (it.name != "") onRenameContinueButton.invoke(it) else it.name = emptyRenameBadge.name
    }
}
