package com.se.module.seauth.core.helpers

import android.util.Log

/** The auth module's log, written to the Android log under one tag. */
object SEAuthLog {
    fun error(message: String) = Log.e("seauth", message)
}
