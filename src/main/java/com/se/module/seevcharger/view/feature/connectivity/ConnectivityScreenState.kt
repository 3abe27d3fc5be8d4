/*
 * Models the connectivity screen as one of four states: not yet requested, loading, failed with an
 * error cause, or holding the loaded connectivity settings.
 */
package com.se.module.seevcharger.view.feature.connectivity

import com.se.module.seevcharger.data.usecases.ErrorCause
import com.se.module.seevcharger.view.model.ConnectivitySettings

sealed class ConnectivityScreenState {

    object Loading : ConnectivityScreenState()
    object NotStarted : ConnectivityScreenState()

    data class Error(
        val cause: ErrorCause
    ) : ConnectivityScreenState()

    data class Success(
        val connectivitySettings: ConnectivitySettings
    ) : ConnectivityScreenState()

}
