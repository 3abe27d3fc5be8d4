package com.se.module.seauth.core

import android.app.Activity
import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.model.apigee.ApigeeToken
import com.se.module.seidms.AuthentModule

/**
 * Entry points of the auth module for other code.
 */
object SEAuth {

    /** Gets a new API gateway token from the module's token service. */
    fun refreshApigeeToken(context: Context, callback: (Result<ApigeeToken>) -> Unit) {
        val service = SEAuthModule.instance?.apigeeService
            ?: return callback(Result.failure(SEModuleException("The seauth module is not created", "seauth")))
        service.refreshApigeeToken(context, callback)
    }

    /** The signed-in user's identity tokens (null when nobody is signed in), from the sign-in module. */
    fun getToken(context: Context, callback: (Result<SEAuthStateToken?>) -> Unit) {
        val module = AuthentModule.getInstance()
            ?: return callback(Result.failure(SEModuleException("The seidms module is not created", "seauth")))
        module.getToken(null, callback)
    }

    /** Hands on to the sign-in module's session transfer: the front door URL of targetClientId, opening url. */
    fun sessionTransfer(activity: Activity, url: String, targetClientId: String, callback: (Result<String>) -> Unit) {
        val module = AuthentModule.getInstance()
            ?: return callback(Result.failure(SEModuleException("The seidms module is not created", "seauth")))
        module.sessionTransfer(activity, targetClientId, url, onEncodedUrlReceived = callback)
    }
}
