/*
 * Stand-in for the servers of the charge module, started by the tests on 127.0.0.1: the charger's
 * local HTTP API (one instance) and the charge cloud of sites and devices (another). It keeps the
 * JSON body of each PUT or POST under its path and returns it on GET of that path; a path it was
 * never given answers 404. As the charger, it checks a login's PIN (POST api/login) against the PIN
 * set at api/pin: 200 when they match, else 401.
 */
package com.se.module.seschneidercharge

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class JsonStoreServer : Dispatcher() {
    private val server = MockWebServer()
    private val stored = ConcurrentHashMap<String, String>()

    /** Starts the server; returns its base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start()
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    /** Gives the server what it holds at [path] (as a client's PUT would). */
    fun put(path: String, json: String) {
        stored[path] = json
    }

    fun get(path: String): String? = stored[path]

    private fun pinOf(json: String) = Gson().fromJson(json, Map::class.java)?.get("pin")

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty().substringBefore('?')
        if (path == "/api/login") {
            val pin = stored["/api/pin"]?.let { pinOf(it) }
            return MockResponse().setResponseCode(if (pin != null && pin == pinOf(request.body.readUtf8())) 200 else 401)
        }
        return when (request.method) {
            "PUT", "POST" -> {
                stored[path] = request.body.readUtf8()
                MockResponse().setResponseCode(200)
            }
            "DELETE" -> MockResponse().setResponseCode(if (stored.remove(path) != null) 200 else 404)
            else -> stored[path]?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it) }
                ?: MockResponse().setResponseCode(404)
        }
    }
}
