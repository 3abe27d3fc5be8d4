/*
 * Turns a throwable from the scan results flow into a common repository error through
 * RepositoryResponse.mapCommonError.
 */
package com.se.module.sesmartcontactor.repositorymanager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an error raised by the scan results flow
 */
suspend fun <T> subscribeToScanResultsError(collector: FlowCollector<*>, e: Throwable) {
    @Suppress("UNCHECKED_CAST")
    val target = collector as FlowCollector<Any?>
    target.emit(RepositoryResponse.mapCommonError<T>(e))
}
