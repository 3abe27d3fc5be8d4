/*
 * Stand-in for the prosumer gateway's local commissioning API (a device on the local network),
 * started by the tests on 127.0.0.1. It serves the steps it is given, in order, as the next step
 * until each is committed; takes commits only from the holder of the commissioning lock (409
 * otherwise), grants the lock, logs out (then answers 401: the session is over); and keeps every
 * commit it is sent.
 */
package com.se.module.seprosumersolarsystem

import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class GatewayStandIn(private val steps: List<String>, @Volatile var lockHeld: Boolean = false) : Dispatcher() {

    data class Commit(val stepId: String, val stepSequence: Int, val body: String)

    val server = MockWebServer().apply { dispatcher = this@GatewayStandIn }
    val commits: MutableList<Commit> = java.util.Collections.synchronizedList(mutableListOf())
    @Volatile var lockRequests = 0
    @Volatile var loggedOut = false

    val baseUrl: String get() = server.url("/").toString()

    private fun key(step: String) = JsonParser.parseString(step).asJsonObject.let {
        it.get("step_id").asString to it.get("step_sequence").asInt
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path!!.trim('/').split('/')
        return when {
            loggedOut -> MockResponse().setResponseCode(401).setBody("""{"detail":"Not authenticated"}""")
            request.method == "GET" && path == listOf("commissioning", "next-step") ->
                steps.firstOrNull { step -> commits.none { (it.stepId to it.stepSequence) == key(step) } }
                    ?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it) }
                    ?: MockResponse().setResponseCode(204)
            request.method == "POST" && path.size == 4 && path[1] == "steps" ->
                if (!lockHeld) MockResponse().setResponseCode(409)
                    .setBody("""{"detail":"Requester does not have commissioning lock"}""")
                else {
                    commits += Commit(path[2], path[3].toInt(), request.body.readUtf8())
                    MockResponse().setResponseCode(204)
                }
            request.method == "POST" && path == listOf("commissioning", "lock") -> {
                lockRequests++
                lockHeld = true
                MockResponse().setResponseCode(204)
            }
            request.method == "POST" && path == listOf("logout") -> {
                loggedOut = true
                lockHeld = false
                MockResponse().setResponseCode(204)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }
}
