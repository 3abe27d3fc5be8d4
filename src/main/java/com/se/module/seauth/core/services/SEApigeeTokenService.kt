/*
 * Source of API gateway tokens; the callback gets either the token or the failure.
 */
package com.se.module.seauth.core.services

import android.content.Context
import com.se.module.seauth.core.model.apigee.ApigeeToken

/** Gets API gateway tokens. */
interface SEApigeeTokenService {
    fun refreshApigeeToken(context: Context, callback: (Result<ApigeeToken>) -> Unit)
}
