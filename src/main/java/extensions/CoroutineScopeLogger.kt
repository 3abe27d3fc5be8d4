package extensions

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/** Logs the coroutine scope a job runs in (debug). */
object CoroutineScopeLogger {
    fun log(scope: CoroutineScope) {
        Log.v("CoroutineScope", "${scope.coroutineContext}")
    }
}
