/*
 * Koin definition that builds the cache Container around the NetworkConfig resolved from the
 * current scope.
 */
package com.se.edm.stack.config

import com.se.edm.stack.cache.Container
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import network.NetworkConfig

internal object StackModuleDefinition3 : Lambda<Container>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Container> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Container {
        // Koin's get throws when no NetworkConfig definition exists, so no Container is built.
        return Container(s.get<NetworkConfig>())
    }
}
