package com.se.module.seevcharger.helper

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository
import retrofit2.HttpException

/**
 * Makes sure a cloud session exists, then runs [block]. A refresh failure is returned without
 * running it; an HTTP 401 earns a forced refresh and one retry.
 */
suspend fun <R> runAuthRetry(repository: CloudRepository, block: suspend () -> R): Result<R> {
    repository.authManager.refreshToken(force = false).onFailure { return Result.failure(it) }
    val result = runCatching { block() }
    val error = result.exceptionOrNull()
    if (error !is HttpException || error.code() != 401) return result

    repository.authManager.refreshToken(force = true).onFailure { return Result.failure(it) }
    return runCatching { block() }
}
