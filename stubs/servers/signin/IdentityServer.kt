/*
 * Stand-in for the OpenID Connect identity server (sign-in service), on 127.0.0.1 over HTTPS
 * (MockWebServer with the test certificate signin/standin.p12): discovery document, authorize
 * (for the client ids it is given only: a request with the sid cookie of a live session, i.e. an
 * access token whose grant is not revoked, is that session's user; else the user given to signIn is
 * signed in at once; either is redirected back with a code), token (code with
 * PKCE, refresh token), revoke (a revoked access or refresh token ends its grant: its refresh
 * token is refused from then on), and the logout page (redirects to post_logout_redirect_uri). ID
 * tokens carry the profile given to signIn (under custom_attributes) and are not signed.
 */
package signin

import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class IdentityServer(private val clientIds: Set<String>) {

    private class Grant(val clientId: String, val redirectUri: String, val nonce: String?, val challenge: String?, val profile: JSONObject)

    private val server = MockWebServer()
    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val refreshTokenOf = ConcurrentHashMap<String, String>()
    private val counter = AtomicInteger()
    @Volatile
    private var user: JSONObject? = null

    /** Tokens given to the revoke endpoint. */
    val revoked = CopyOnWriteArrayList<String>()

    /** Client ids of the authorize requests refused. */
    val refused = CopyOnWriteArrayList<String>()

    /** Access tokens issued, in order. */
    val accessTokens = CopyOnWriteArrayList<String>()

    val baseUrl: String get() = server.url("/").toString().trimEnd('/')
    val discoveryUrl: String get() = "$baseUrl/identity/services/apexrest/oidcsilent/autodiscovery"

    /** The user that signs in at the next authorize requests, with the profile the ID tokens carry. */
    fun signIn(profile: JSONObject) {
        user = profile
    }

    fun start() = apply {
        server.useHttps(sslContext().socketFactory, false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when (url.encodedPath) {
                    "/identity/services/apexrest/oidcsilent/autodiscovery" -> json(discovery())
                    "/authorize" -> authorize(request.getHeader("Cookie"), url.queryParameter("client_id")!!, url.queryParameter("redirect_uri")!!,
                        url.queryParameter("state"), url.queryParameter("nonce"), url.queryParameter("code_challenge"))
                    "/token" -> token(form(request.body.readUtf8()))
                    "/revoke" -> {
                        val token = url.queryParameter("token") ?: ""
                        revoked.add(token)
                        refreshTokens.remove(refreshTokenOf[token] ?: token)
                        MockResponse()
                    }
                    "/identity/VFP_IDMS_IDPSloInit" ->
                        MockResponse().setResponseCode(302).setHeader("Location", url.queryParameter("post_logout_redirect_uri")!!)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    private fun discovery() = JSONObject()
        .put("issuer", baseUrl)
        .put("authorization_endpoint", "$baseUrl/authorize")
        .put("token_endpoint", "$baseUrl/token")
        .put("revocation_endpoint", "$baseUrl/revoke")
        .put("jwks_uri", "$baseUrl/keys")
        .put("response_types_supported", JSONArray(listOf("code")))
        .put("subject_types_supported", JSONArray(listOf("public")))
        .put("id_token_signing_alg_values_supported", JSONArray(listOf("none")))
        .put("scopes_supported", JSONArray(listOf("openid", "profile", "email", "chatter_api")))

    private fun authorize(cookie: String?, clientId: String, redirectUri: String, state: String?, nonce: String?, challenge: String?): MockResponse {
        val sid = cookie?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("sid=") }?.removePrefix("sid=")
        val profile = (if (sid != null) refreshTokenOf[sid]?.let { refreshTokens[it] }?.profile else user)
        if (clientId !in clientIds || profile == null) {
            refused.add(clientId)
            return MockResponse().setResponseCode(if (profile == null) 401 else 400)
        }
        val code = "code-${counter.incrementAndGet()}"
        codes[code] = Grant(clientId, redirectUri, nonce, challenge, profile)
        val location = redirectUri.toHttpUrlOrSame(code, state)
        return MockResponse().setResponseCode(302).setHeader("Location", location)
    }

    private fun String.toHttpUrlOrSame(code: String, state: String?) =
        this + (if (contains('?')) "&" else "?") + "code=$code" + (state?.let { "&state=$it" } ?: "")

    private fun token(form: Map<String, String>): MockResponse {
        val grant = when (form["grant_type"]) {
            "authorization_code" -> codes.remove(form["code"])?.takeIf {
                it.redirectUri == form["redirect_uri"] && (it.challenge == null || it.challenge == s256(form["code_verifier"] ?: ""))
            }
            "refresh_token" -> refreshTokens[form["refresh_token"]]
            else -> null
        } ?: return MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("error", "invalid_grant").toString())
        val n = counter.incrementAndGet()
        val accessToken = "access-$n"
        val refreshToken = form["refresh_token"] ?: "refresh-$n"
        refreshTokens[refreshToken] = grant
        refreshTokenOf[accessToken] = refreshToken
        accessTokens.add(accessToken)
        return json(JSONObject()
            .put("access_token", accessToken)
            .put("token_type", "Bearer")
            .put("expires_in", 3600)
            .put("refresh_token", refreshToken)
            .put("id_token", idToken(grant, form["grant_type"] == "authorization_code")))
    }

    private fun idToken(grant: Grant, withNonce: Boolean): String {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", baseUrl)
            .put("sub", grant.profile.optString("email"))
            .put("aud", grant.clientId)
            .put("iat", now)
            .put("exp", now + 3600)
            .put("custom_attributes", grant.profile)
        if (withNonce && grant.nonce != null) claims.put("nonce", grant.nonce)
        return "${b64(JSONObject().put("alg", "none").toString().toByteArray())}.${b64(claims.toString().toByteArray())}."
    }

    private fun s256(verifier: String) = b64(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private fun form(body: String) = body.split('&').filter { it.contains('=') }.associate {
        val (k, v) = it.split('=', limit = 2)
        java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
    }

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    fun shutdown() = server.shutdown()

    companion object {
        /** The test certificate's key store, also the trust store of the device's HTTPS clients. */
        fun keyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
            IdentityServer::class.java.getResourceAsStream("/signin/standin.p12")!!.use { load(it, "standin".toCharArray()) }
        }

        fun sslContext(): SSLContext = SSLContext.getInstance("TLS").apply {
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore(), "standin".toCharArray()) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore()) }
            init(keys.keyManagers, trust.trustManagers, null)
        }
    }
}
