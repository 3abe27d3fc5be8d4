package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.entity.ProBadges

/** Which badge dialog is open. */
enum class BADGETYPE { NO_DIALOG, RENAME, DELETE }

/** Badges for the page's preview. */
class BadgeManagementManager {
    fun mockData(): List<ProBadges> = listOf(ProBadges(1, "04A1B2C3", "Badge 1", ""), ProBadges(2, "04D4E5F6", "Badge 2", ""))
}
