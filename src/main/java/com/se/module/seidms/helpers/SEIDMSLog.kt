package com.se.module.seidms.helpers

import android.util.Log

/**
 * The seidms module's log, written to the Android log under one tag.
 */
object SEIDMSLog {
    private const val TAG = "seidms"

    fun verbose(message: String) = Log.v(TAG, message)

    fun debug(message: String) = Log.d(TAG, message)

    fun info(message: String) = Log.i(TAG, message)

    fun warn(message: String) = Log.w(TAG, message)

    fun error(message: String) = Log.e(TAG, message)
}
