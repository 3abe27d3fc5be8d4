/*
 * Runs a repository call after an unforced token refresh and returns any failure as a Result; the
 * retry form forces a refresh and repeats the call once on HTTP 401.
 */
package com.valvador.configelec.model.usecase.apigee

import com.valvador.configelec.data.apigee.ApigeeRepository
import retrofit2.HttpException

suspend fun <R> ApigeeRepository.runAuth(block: suspend () -> R): Result<R> {
    authManager.refreshToken(isForced = false)
        .onFailure { return Result.failure(it) }
    return runCatching { block() }
}

suspend fun <R> ApigeeRepository.runAuthRetry(block: suspend () -> R): Result<R> {
    val result = runAuth(block)
    val error = result.exceptionOrNull() ?: return result
    if (error !is HttpException || error.code() != 401) return result

    authManager.refreshToken(isForced = true)
        .onFailure { return Result.failure(it) }
    // A failure on this second attempt is returned as it is, with no further retry.
    return runCatching { block() }
}
