/*
 * Keeps the gateway access token in an atomic reference that threads share, and an OkHttp
 * interceptor that sends it as a Bearer Authorization header.
 */
package session

import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Response

/** Holds the API gateway token. */
interface ApigeeAPISessionManager {
    val accessToken: AtomicReference<String?>
}

class SessionManager : ApigeeAPISessionManager {
    override val accessToken = AtomicReference<String?>(null)
}

/** Sends the held gateway token with each request. */
class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // While no token is held (null), the request goes on unchanged, with no Authorization
        // header.
        val token = sessionManager.accessToken.get() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
