/*
 * Converts each BleSteps value from the upstream flow into RepositoryResponse.success before
 * passing it downstream.
 */
package com.se.module.sesmartcontactor.repositorymanager

import com.se.edm.stack.models.enums.BleSteps
import kotlinx.coroutines.flow.FlowCollector

/**
 *Helper class to map response objects
 */
class SubscribeBleStepsMapCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if the upstream emits anything other than BleSteps.
        val result = (value as BleSteps)
            .let { data -> RepositoryResponse.success(data) }
        unsafeFlow.emit(result)
    }
}
