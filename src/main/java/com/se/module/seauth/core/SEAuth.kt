package com.se.module.seauth.core

import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.seauth.core.model.apigee.ApigeeToken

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
}
