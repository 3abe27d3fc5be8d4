/*
 * Stand-in for the sign-in servers the app reaches over HTTP, on 127.0.0.1 (MockWebServer):
 * the API gateway (client-credentials token, user update) and the consent server (collection point
 * token, preference centers, consent receipts). It serves what it is given: the gateway issues a
 * new token to a client that authenticates with the key and secret it was given, keeps the user
 * data put to it with one of those tokens and a user token (answering with the whole user); the
 * consent server, to a caller with its key, issues collection point tokens, serves the purposes of
 * the preference centers it is given, and keeps the receipts posted with a token it issued.
 */
package signin

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class SignInServers(private val apiKey: String, private val apiSecret: String, private val consentKey: String) {

    private val server = MockWebServer()
    private val counter = AtomicInteger()
    private val collectionPointTokens = ConcurrentHashMap.newKeySet<String>()

    /** Gateway tokens issued, in order. */
    val gatewayTokens = CopyOnWriteArrayList<String>()

    /** The purposes of each preference center, by id. */
    val preferenceCenters = ConcurrentHashMap<String, JSONArray>()

    /** The user as updated through the gateway. */
    val user = JSONObject()

    /** The consent receipts posted, with the headers they came with. */
    val receipts = CopyOnWriteArrayList<RecordedRequest>()

    val gatewayUrl: String get() = server.url("/gateway").toString()
    val consentUrl: String get() = server.url("/consent").toString()

    fun start() = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path == "/gateway/token" && request.method == "POST" -> gatewayToken(request)
                    path == "/gateway/v1/customer-journey/identity/user/users" -> users(request)
                    path.startsWith(CONSENT) && request.getHeader("apikey") != consentKey -> MockResponse().setResponseCode(401)
                    path.startsWith("$CONSENT/collectionpoints/") && path.endsWith("/token") -> collectionPointToken(request)
                    path.startsWith("$CONSENT/preferencecenters/") ->
                        preferenceCenters[path.substringAfterLast('/')]?.let { json(JSONObject().put("purposes", it)) }
                            ?: MockResponse().setResponseCode(404)
                    path == "$CONSENT/consentreceipts" && request.method == "POST" -> receipt(request)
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
        val token = "gateway-${counter.incrementAndGet()}"
        gatewayTokens.add(token)
        return json(JSONObject().put("access_token", token).put("token_type", "Bearer"))
    }

    /** PUT merges the posted fields into the user; both PUT and GET answer with the user. */
    private fun users(request: RecordedRequest): MockResponse {
        if (request.getHeader("Authorization")?.removePrefix("Bearer ") !in gatewayTokens || request.getHeader("X-CIAM-Authorization").isNullOrEmpty()) {
            return MockResponse().setResponseCode(401)
        }
        synchronized(user) {
            if (request.method == "PUT") JSONObject(request.body.readUtf8()).let { body -> body.keys().forEach { user.put(it, body.get(it)) } }
            return json(JSONObject(user.toString()))
        }
    }

    private fun collectionPointToken(request: RecordedRequest): MockResponse {
        if (request.requestUrl!!.queryParameter("state") != "ACTIVE") return MockResponse().setResponseCode(400)
        val token = "${request.requestUrl!!.pathSegments.dropLast(1).last()}-token-${counter.incrementAndGet()}"
        collectionPointTokens.add(token)
        return json(JSONObject().put("token", token))
    }

    private fun receipt(request: RecordedRequest): MockResponse {
        if (JSONObject(request.body.peek().readUtf8()).optString("requestInformation") !in collectionPointTokens) {
            return MockResponse().setResponseCode(401)
        }
        receipts.add(request)
        return json(JSONObject().put("receipt", receipts.size.toString()))
    }

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    fun shutdown() = server.shutdown()

    private companion object {
        const val CONSENT = "/consent/v2/reference-data/vendor-api/consent-manager"
    }
}
