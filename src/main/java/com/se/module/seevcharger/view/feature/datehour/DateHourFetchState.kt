/*
 * Describes how fetching the date and hour screen's data is going; a successful fetch carries the
 * general settings, the supervision flag and a nested synchronisation state.
 */
package com.se.module.seevcharger.view.feature.datehour

import com.se.module.seevcharger.data.usecases.ErrorCause
import com.se.module.seevcharger.view.model.GeneralSettings

sealed class DateHourFetchState {

    object Loading : DateHourFetchState()
    object NotStarted : DateHourFetchState()

    data class Error(
        val cause: ErrorCause
    ) : DateHourFetchState()

    data class Success(
        val datetime: GeneralSettings,
        val isSupervisionEnabled: Boolean,
        val syncState: DateHourSyncState
    ) : DateHourFetchState() {

    }

    /**
     * True only for Success with supervision disabled; every other state gives false.
     */
    val isSynchronisationSupported get(): Boolean {
        return this is Success && !isSupervisionEnabled

    }
}
