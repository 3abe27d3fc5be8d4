package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.model.entity.ProBadges

/**
 * Represents different states of the pro badge screen for badges loading
 */
sealed class BadgeListState {
    /**
     *  Badges list has not been started yet
     */
    object NotStarted : BadgeListState()

    /**
     * The Badges list is being fetched from the source
     */
    object Loading : BadgeListState()

    /**
     * Badges list was successfully fetched
     */
    data class Success(val badgeList: List<ProBadges>) : BadgeListState()

    /**
     * Badges list failed to fetch
     *
     * @property cause Cause of the error
     */
    data class Error(val cause: ErrorCause) : BadgeListState()

    /**
     * Only Success yields its badgeList. NotStarted, Loading and Error all give an empty list, so
     * a list shown earlier is not kept while a reload is loading.
     */
    val valueOrEmpty
        get() = when (this) {
            is Success -> badgeList
            else -> emptyList()
        }
}
