/*
 * Transparent activity that runs a token refresh needing an Activity and returns the outcome
 * through a ResultReceiver passed in its intent. The outcome bundle holds either the three token
 * strings or an "seError" exception. It is always sent with RESULT_OK, and the activity then
 * finishes.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.R
import com.se.module.seidms.helpers.SEIDMSLog

class EmptyActivity : Activity() {

    companion object {
        /**
         * Extra key under which the caller puts the ResultReceiver;
         * SEIDMSRefreshTokenMessageHandler uses it when starting this activity.
         */
        const val RESULT_RECEIVER_EXTRA = "resultReceiverExtra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.seidms_Theme_Transparent)
        val receiver = intent.getParcelableExtra<ResultReceiver>(RESULT_RECEIVER_EXTRA)
        // The activity normally finishes inside this callback. If the module instance is null, an
        // error is sent and the activity finishes at once.
        if (AuthentModule.instance == null) {
            val bundle = Bundle()
            bundle.putSerializable("seError", IllegalStateException("Authentication module is not initialized"))
            receiver?.send(Activity.RESULT_OK, bundle)
            finish()
            return
        }
        AuthentModule.instance?.refreshToken(this) { result ->
            SEIDMSLog.debug("Token refreshed through bus event in activity")
            val error = result.exceptionOrNull()
            val bundle = Bundle()
            if (error == null) {
                val authStateToken = result.getOrNull()
                // These key names must match the ones SEIDMSRefreshTokenMessageHandler reads back;
                // a null token leaves all three values null.
                bundle.putString("accessToken", authStateToken?.accessToken)
                bundle.putString("refreshToken", authStateToken?.refreshToken)
                bundle.putString("idToken", authStateToken?.idToken)
            } else {
                bundle.putSerializable("seError", error)
            }
            // With no receiver extra the result is dropped silently, but the activity still
            // finishes.
            receiver?.send(Activity.RESULT_OK, bundle)
            finish()
        }
    }
}
