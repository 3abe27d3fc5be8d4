/*
 * Forwards messages to Android's Log at verbose, debug or error level; errors may carry a
 * throwable.
 */
package com.se.module.seschneidercharge.toolkit.log_esetup

import android.util.Log

/** The module's log. */
object SESchneiderLog {
    fun v(tag: String, msg: String) { Log.v(tag, msg) }
    fun d(tag: String, msg: String) { Log.d(tag, msg) }
    fun e(tag: String, msg: String, throwable: Throwable? = null) { Log.e(tag, msg, throwable) }
}
