/*
 * Function object that accepts a badge and ignores it, returning Unit.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

private object BadgeCardPreviewOnEdit : (ProBadges) -> Unit {
    override fun invoke(it: ProBadges) = Unit
}
