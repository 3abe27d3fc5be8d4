package com.se.module.seschneidercharge.model.usecases.chargerinfo

import com.se.module.seschneidercharge.data.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Passes a connection state on only when it differs from the last one (another API, or a disconnect). */
internal fun Flow<Client.ConnectionState>.changeOnEnvoyOnly(): Flow<Client.ConnectionState> = distinctUntilChanged()
