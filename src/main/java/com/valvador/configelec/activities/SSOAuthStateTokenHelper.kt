/*
 * Wraps the callback-based token calls of AuthentModule as suspend functions that return Result,
 * and uses the overload that takes an activity only when an activity is given.
 */
package com.valvador.configelec.activities

import android.app.Activity
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.model.SSOAuthStateToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resumes on the first callback; a second call of the callback would throw IllegalStateException
 * from the continuation.
 */
suspend fun suspendGetToken(authentModule: AuthentModule, activity: Activity?): Result<SSOAuthStateToken> =
    suspendCoroutine {
        if (activity != null) {
            authentModule.getToken(activity) { result -> it.resume(result.requireToken()) }
        } else {
            authentModule.getToken { result -> it.resume(result.requireToken()) }
        }
    }

suspend fun suspendRefreshToken(authentModule: AuthentModule, activity: Activity?): Result<SSOAuthStateToken> =
    suspendCoroutine {
        if (activity != null) {
            authentModule.refreshToken(activity) { result -> it.resume(result) }
        } else {
            authentModule.refreshToken { result -> it.resume(result) }
        }
    }

/**
 * Example: success(null) becomes failure(MissingAuthentToken()), success(token) stays as it is,
 * and any failure keeps its exception.
 */
fun Result<SSOAuthStateToken?>.requireToken(): Result<SSOAuthStateToken> =
    fold({ if (it != null) Result.success(it) else Result.failure(MissingAuthentToken()) },
        { Result.failure(it) })
