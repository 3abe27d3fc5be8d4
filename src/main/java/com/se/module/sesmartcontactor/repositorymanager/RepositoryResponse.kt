/*
 * Holds a repository result as Success carrying data or as Error carrying an EDMError;
 * mapCommonError turns any throwable into an Error.
 */
package com.se.module.sesmartcontactor.repositorymanager

import com.se.edm.stack.tools.EDMConstants.EdmErrors
import com.se.edm.stack.tools.EDMException

/** A result of the repository: its data, or the error the stack reported. */
sealed class RepositoryResponse<out T> {
    data class Success<T>(val data: T) : RepositoryResponse<T>()
    data class Error(val error: EDMError) : RepositoryResponse<Nothing>()

    companion object {
        fun <T> success(data: T): RepositoryResponse<T> = Success(data)

        /**
         * An EDMException keeps its stack error code and its message, which is empty when null.
         * Any other throwable gets EdmErrors.EXCEPTION with its message, or with its toString when
         * the message is null, e.g. "java.lang.IllegalStateException".
         */
        fun <T> mapCommonError(e: Throwable): RepositoryResponse<T> = Error(
            if (e is EDMException) EDMError(e.error, e.message.orEmpty())
            else EDMError(EdmErrors.EXCEPTION, e.message ?: e.toString())
        )
    }
}
