/*
 * Wraps suspending calls into flows of Resource states. toResource emits Loading and then Success
 * with the block's result. catchError turns an exception thrown upstream into one final
 * Resource.Error, so the exception does not reach the collector.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee

import com.se.module.seevcharger.data.usecases.HttpErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.TimeoutErrorCause
import com.se.module.seevcharger.helper.TAG
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

fun <T> Flow<Resource<T>>.catchError(): Flow<Resource<T>> {
    return this.catch { error ->
        TAG
        // Any IOException, not only a timeout, maps to TimeoutErrorCause. An HTTP failure keeps
        // its status code, so a 404 becomes HttpErrorCause(404).
        val resourceSource = when(error) {
            is HttpException -> Resource.Error(HttpErrorCause(error.code()))
            is IOException -> Resource.Error(TimeoutErrorCause)
            else -> Resource.Error()
        }

        emit(resourceSource)
    }
}

inline fun <T> toResource(crossinline block: suspend () -> T): Flow<Resource<T>> {
    return flow {
        emit(Resource.Loading)
        emit(Resource.Success(block()))
    }.catchError()
}
