package com.valvador.configelec.data.apigee

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/** Writes the API gateway's HTTP log to the Android log. */
object ApigeeHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("Apigee", message)
    }
}
