/*
 * Runs each blocking OkHttp call on the IO dispatcher and returns the Response, which the caller
 * must close.
 */
package connection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Sends the stack's API calls over IP with an OkHttp client. */
class OkHttpAdapter(private val client: OkHttpClient) : com.se.edm.stack.models.OkHttpAdapter {
    override suspend fun sendRequest(request: Request, timeout: Int?): Response = withContext(Dispatchers.IO) {
        // The timeout is in seconds. A derived client shares the base client's pool, while null
        // uses the client as is.
        val call = timeout?.let { client.newBuilder().callTimeout(it.toLong(), TimeUnit.SECONDS).build() } ?: client
        call.newCall(request).execute()
    }
}
