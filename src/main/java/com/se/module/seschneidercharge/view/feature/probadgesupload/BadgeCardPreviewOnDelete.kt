/*
 * Function object that takes a badge and does nothing, returning Unit.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

private object BadgeCardPreviewOnDelete : (ProBadges) -> Unit {
    override fun invoke(it: ProBadges) = Unit
}
