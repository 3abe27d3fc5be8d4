/*
 * Bound Android service exposing an Authenticator: onCreate builds it and onBind returns its
 * iBinder, relying on Android running onCreate before onBind.
 */
package com.se.module.seidms.accountmanager.authenticatorservice

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.se.module.seidms.accountmanager.Authenticator

open class AuthenticatorService : Service() {
    private var mAuthenticator: Authenticator? = null

    override fun onCreate() {
        mAuthenticator = Authenticator(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return mAuthenticator!!.iBinder
    }
}
