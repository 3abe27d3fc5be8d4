package util

import kotlinx.coroutines.delay

/** Spaces the requests of one caller (paged downloads) at least INTERVAL_MS apart. */
object Pacing {
    private const val INTERVAL_MS = 250L
    private val last = HashMap<Any, Long>()

    suspend fun beforeRequest(caller: Any) {
        val wait = synchronized(last) { (last[caller] ?: 0L) + INTERVAL_MS - System.currentTimeMillis() }
        if (wait > 0) delay(wait)
        synchronized(last) { last[caller] = System.currentTimeMillis() }
    }
}
