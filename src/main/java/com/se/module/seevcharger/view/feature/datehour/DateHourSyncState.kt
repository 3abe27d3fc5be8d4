/*
 * Tracks a date and hour synchronisation request: idle, in progress, done, or failed with an error
 * cause.
 */
package com.se.module.seevcharger.view.feature.datehour

import com.se.module.seevcharger.data.usecases.ErrorCause

sealed class DateHourSyncState {
    object Loading : DateHourSyncState()
    object NotStarted : DateHourSyncState()
    object Success : DateHourSyncState()
    data class Error(
        val cause: ErrorCause
    ) : DateHourSyncState()
}
