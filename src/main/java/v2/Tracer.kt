package v2

import android.util.Log

/** Traces where the sign-in steps run from (debug log). */
object Tracer {
    fun trace(origin: Any?) {
        Log.v("Tracer", "trace from $origin on ${Thread.currentThread().name}")
    }
}
