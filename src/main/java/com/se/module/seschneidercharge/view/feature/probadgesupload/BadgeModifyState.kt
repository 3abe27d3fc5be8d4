package com.se.module.seschneidercharge.view.feature.probadgesupload

import com.se.module.seschneidercharge.model.ErrorCause

/**
 * Represents different states of the pro badge operation for badges modification
 */
sealed interface BadgeModifyState {
    /**
     * Operation has not started yet
     */
    object NotStarted : BadgeModifyState

    /**
     * Operation is in progress
     */
    data class InProgress(val action: BadgeAction) : BadgeModifyState

    /**
     * Operation was successful
     *
     * @property action Action which was performed
     */
    data class Success(val action: BadgeAction) : BadgeModifyState

    /**
     * Operation failed
     *
     * @property cause Cause of the error
     */
    data class Error(val cause: ErrorCause) : BadgeModifyState
}
