/*
 * Typed client for the device's embedded REST server. Each call builds an OkHttp request against
 * SDKConfig.serverUrl and hands it to SDKConfig.apiAdapter. Any status outside 200–299 becomes an
 * EDMException. Bodies go through Serializer's shared Moshi instance as JSON. Getters and
 * runCommand parse the reply; the setters ignore it; the firmware upload returns only the Location
 * header.
 */
package com.se.edm.bridge.client.apis

import com.se.edm.bridge.client.infrastructure.Serializer
import com.se.edm.bridge.client.models.Command
import com.se.edm.bridge.client.models.Metadata
import com.se.edm.bridge.client.models.OutStates
import com.se.edm.bridge.client.models.SetSchedulingState
import com.se.edm.bridge.client.models.Settings
import com.se.edm.stack.tools.EDMConstants.EdmErrors
import com.se.edm.stack.tools.EDMException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sdk.SDKConfig
import java.io.File

/** REST API of the device's embedded server, sent through SDKConfig.apiAdapter. */
class BridgeClient {
    private val json = "application/json".toMediaType()

    suspend fun getMetadata(): Metadata = read(get("metadata"))

    suspend fun getSettings(id: String): Settings = read(get("settings/$id"))

    suspend fun getOutStates(): OutStates = read(get("outputs/state"))

    suspend fun setOutStates(state: SetSchedulingState) {
        // Sends the enum name as the body, e.g. {"state":"FORCED_ON"}.
        send(Request.Builder().url(url("outputs/state")).put(toJson(mapOf("state" to state.name))).build())
    }

    suspend fun setAutoMode() {
        // The body is always {"autoMode":true}.
        send(Request.Builder().url(url("outputs/auto-mode")).put(toJson(mapOf("autoMode" to true))).build())
    }

    /** Uploads a module's firmware file; returns where the device stored it. */
    suspend fun uploadFirmware(module: String, file: File): String? =
        send(
            Request.Builder().url(url("firmware/$module"))
                .header("Content-Type", "application/zip")
                .post(file.asRequestBody("application/zip".toMediaType())).build()
        ).header("Location")

    /**
     * Returns the command as the device reports it, with its id, status and running flag.
     */
    suspend fun runCommand(name: String, module: String? = null): Command =
        read(send(Request.Builder().url(url("commands")).post(toJson(Command(name = name, module = module))).build()))

    /**
     * Trailing slashes are trimmed from the base so parts join with a single slash: base/ plus
     * metadata gives base/metadata.
     */
    private fun url(path: String) = SDKConfig.serverUrl.trimEnd('/') + "/" + path

    private suspend fun get(path: String) = send(Request.Builder().url(url(path)).get().build())

    private suspend fun send(request: Request): Response {
        // A null timeout leaves the choice of timeout to the adapter.
        val response = SDKConfig.apiAdapter.sendRequest(request, null)
        if (!response.isSuccessful) {
            // Every HTTP failure is reported with BLE_RESPONSE_ERROR; the message carries the
            // status code and URL.
            throw EDMException("HTTP ${response.code} for ${request.url}", EdmErrors.BLE_RESPONSE_ERROR)
        }
        return response
    }

    /**
     * The reified T picks the Moshi adapter from the call-site type, using only its raw class.
     */
    private inline fun <reified T> toJson(value: T): RequestBody =
        Serializer.moshi.adapter(T::class.java).toJson(value).toRequestBody(json)

    /**
     * A missing body fails on the !! check. A body that parses to null gives OBJECT_NOT_FOUND.
     */
    private inline fun <reified T> read(response: Response): T =
        Serializer.moshi.adapter(T::class.java).fromJson(response.body!!.string())
            ?: throw EDMException("empty response", EdmErrors.OBJECT_NOT_FOUND)
}
