/*
 * Koin definition for ServerServices, built from NetworkConfig, StackManager, ServerSupport,
 * ContainerAccessor and ServerStore resolved by type; DeviceService in StackModuleDefinition43
 * depends on it.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import manager.StackManager
import network.NetworkConfig
import store.ServerStore
import support.ServerSupport

internal object StackModuleDefinition46 : Lambda<com.se.edm.stack.services.ServerServices>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, com.se.edm.stack.services.ServerServices> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): com.se.edm.stack.services.ServerServices {
        // A missing NetworkConfig fails here before the remaining four lookups; the same type also
        // feeds the cache Container.
        return com.se.edm.stack.services.ServerServices(
            s.get<NetworkConfig>(),
            s.get<StackManager>(),
            s.get<ServerSupport>(),
            s.get<ContainerAccessor>(),
            s.get<ServerStore>()
        )
    }
}
