/*
 * Wraps an upstream flow so that every value it emits reaches the collector as a successful
 * RepositoryResponse.
 */
package com.se.module.sesmartcontactor.repositorymanager

import p7.d_2
import p7.e_2

/**
 *Helper class to map response objects
 */
class SubscribeBleStepsMap constructor(
    private val upstream: d_2
) : d_2 {
    /**
     * Each collection wraps the downstream collector anew.
     */
    override suspend fun collect(collector: e_2) =
        upstream.collect(SubscribeBleStepsMapCollector(collector))

}
