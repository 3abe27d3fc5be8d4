/*
 * Forwards debug messages to Android's Log.d with the caller's tag unchanged.
 */
package com.se.module.seevcharger.infrastructure.error

import android.util.Log

/** The module's logger. */
object ErrorLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
