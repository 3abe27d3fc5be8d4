/*
 * Converts each ScanResultInformation from the upstream flow into RepositoryResponse.success and
 * forwards it.
 */
package com.se.module.sesmartcontactor.repositorymanager

import com.se.edm.stack.models.ScanResultInformation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each scan result in a successful response
 */
class SubscribeToScanResultsMapCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails at runtime if the emitted value is not ScanResultInformation.
        val result = (value as ScanResultInformation)
            .let { data -> RepositoryResponse.success(data) }

        unsafeFlow.emit(result)
    }
}
