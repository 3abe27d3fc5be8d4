/*
 * Wraps an upstream flow so that every value it emits reaches the collector as a successful
 * RepositoryResponse.
 */
package com.se.module.sesmartcontactor.repositorymanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *Helper class to map response objects
 */
class SubscribeBleStepsMap constructor(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each collection wraps the downstream collector anew.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(SubscribeBleStepsMapCollector(collector))

}
