/*
 * Adapts an upstream flow so that each scan result is emitted as a successful RepositoryResponse.
 */
package com.se.module.sesmartcontactor.repositorymanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *Helper class to map response objects
 */
class SubscribeToScanResultsMap constructor(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Wraps the collector on each collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(SubscribeToScanResultsMapCollector(collector))

}
