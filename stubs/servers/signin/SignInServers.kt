/*
 * Stand-in for the sign-in servers the app reaches over HTTP, on 127.0.0.1 (MockWebServer):
 * the API gateway (client-credentials token, user update) and the consent server (collection point
 * token, consent receipts). It serves what it is given: the gateway issues the tokens queued with
 * issueToken to a client that authenticates with the key and secret it was given, keeps the user
 * data put to it with one of those tokens and a user token (answering with the whole user), and the
 * consent server keeps the receipts posted to it.
 */
package signin

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class SignInServers(private val apiKey: String, private val apiSecret: String, private val consentKey: String) {

    private val server = MockWebServer()
    private val gatewayTokens = ConcurrentLinkedQueue<String>()
    private val collectionPointTokens = ConcurrentLinkedQueue<String>()
    private val issued = ConcurrentHashMap.newKeySet<String>()

    /** The user as updated through the gateway. */
    val user = JSONObject()

    /** The consent receipts posted, with the headers they came with. */
    val receipts = CopyOnWriteArrayList<RecordedRequest>()

    val gatewayUrl: String get() = server.url("/gateway").toString()
    val consentUrl: String get() = server.url("/consent").toString()

    fun issueGatewayToken(token: String) = gatewayTokens.add(token)

    fun issueCollectionPointToken(token: String) = collectionPointTokens.add(token)

    fun start() = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path == "/gateway/token" && request.method == "POST" -> gatewayToken(request)
                    path == "/gateway/v1/customer-journey/identity/user/users" -> users(request)
                    path.startsWith("/consent/v2/reference-data/vendor-api/consent-manager/collectionpoints/") &&
                        path.endsWith("/token") -> collectionPointToken(request)
                    path == "/consent/v2/reference-data/vendor-api/consent-manager/consentreceipts" && request.method == "POST" -> {
                        receipts.add(request)
                        json(JSONObject().put("receipt", receipts.size.toString()))
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    private fun gatewayToken(request: RecordedRequest): MockResponse {
        if (request.getHeader("Authorization") != Credentials.basic(apiKey, apiSecret) ||
            request.body.readUtf8() != "grant_type=client_credentials") {
            return MockResponse().setResponseCode(401).setBody("{\"error\":\"invalid_client\"}")
        }
        val token = gatewayTokens.poll() ?: return MockResponse().setResponseCode(503)
        issued.add(token)
        return json(JSONObject().put("access_token", token).put("token_type", "Bearer"))
    }

    /** PUT merges the posted fields into the user; both PUT and GET answer with the user. */
    private fun users(request: RecordedRequest): MockResponse {
        if (request.getHeader("Authorization")?.removePrefix("Bearer ") !in issued || request.getHeader("X-CIAM-Authorization").isNullOrEmpty()) {
            return MockResponse().setResponseCode(401)
        }
        synchronized(user) {
            if (request.method == "PUT") JSONObject(request.body.readUtf8()).let { body -> body.keys().forEach { user.put(it, body.get(it)) } }
            return json(JSONObject(user.toString()))
        }
    }

    private fun collectionPointToken(request: RecordedRequest): MockResponse {
        if (request.getHeader("apikey") != consentKey || request.requestUrl!!.queryParameter("state") != "ACTIVE") {
            return MockResponse().setResponseCode(401)
        }
        val token = collectionPointTokens.poll() ?: return MockResponse().setResponseCode(503)
        return json(JSONObject().put("token", token))
    }

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    fun shutdown() = server.shutdown()
}
