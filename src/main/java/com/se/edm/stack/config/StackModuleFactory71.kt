/*
 * Supplies a Moshi JSON adapter for CcTopologyBulk, requested from the shared Serializer.moshi
 * instance on each call; neither the scope nor the parameters are read.
 */
package com.se.edm.stack.config

import com.se.edm.cloud.client.infrastructure.Serializer
import com.se.edm.cloud.client.models.CcTopologyBulk

import com.squareup.moshi.JsonAdapter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StackModuleFactory71 : Function2<Scope, ParametersHolder, JsonAdapter<CcTopologyBulk>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonAdapter<CcTopologyBulk> {
        return Serializer.moshi.adapter(CcTopologyBulk::class.java)
    }
}
