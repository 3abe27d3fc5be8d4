/*
 * Adapts an upstream flow so that each scan result is emitted as a successful RepositoryResponse.
 */
package com.se.module.sesmartcontactor.repositorymanager

import p7.d_2
import p7.e_2

/**
 *Helper class to map response objects
 */
class SubscribeToScanResultsMap constructor(
    private val upstream: d_2
) : d_2 {
    /**
     * Wraps the collector on each collection.
     */
    override suspend fun collect(collector: e_2) =
        upstream.collect(SubscribeToScanResultsMapCollector(collector))

}
