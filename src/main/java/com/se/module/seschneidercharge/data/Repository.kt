package com.se.module.seschneidercharge.data

import com.se.module.seschneidercharge.helper.catchError
import com.se.module.seschneidercharge.model.NotConnectedErrorCause
import com.se.module.seschneidercharge.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Reads and writes the charger's values through the client's connection. */
class Repository(val client: Client) {
    val connection: Flow<Client.ConnectionState> = client.connection

    private val api: SchneiderChargeProRetrofitApi?
        get() = (client.connection.value as? Client.ConnectionState.Connected)?.api as? SchneiderChargeProRetrofitApi

    /** One read of the charger as a resource flow: Loading, then the value or the error. */
    fun <T> read(block: suspend (SchneiderChargeProRetrofitApi) -> T): Flow<Resource<T>> = flow {
        val api = api
        if (api == null) {
            emit(Resource.Error(NotConnectedErrorCause))
        } else {
            emit(Resource.Loading)
            emit(Resource.Success(block(api)))
        }
    }.catchError()

    suspend fun readSettings(name: String): Map<String, Any?> =
        api?.getSettings(name) ?: throw IllegalStateException("Not connected to the charger")

    /** Sends [pin] to the charger, which accepts it or refuses it (an HTTP error). */
    suspend fun login(pin: String) {
        api?.login(mapOf("pin" to pin)) ?: throw IllegalStateException("Not connected to the charger")
    }

    suspend fun writeSettings(name: String, settings: Map<String, Any?>) {
        api?.putSettings(name, settings) ?: throw IllegalStateException("Not connected to the charger")
    }
}
