/*
 * Turns a throwable from the scan results flow into a common repository error through
 * RepositoryResponse.mapCommonError.
 */
package com.se.module.sesmartcontactor.repositorymanager

import p7.e_2

/**
 * Maps an error raised by the scan results flow
 */
suspend fun <T> subscribeToScanResultsError(collector: e_2, e: Throwable) {
    RepositoryResponse.mapCommonError<T>(e)
}
