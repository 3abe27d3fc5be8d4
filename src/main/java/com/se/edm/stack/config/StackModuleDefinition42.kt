/*
 * Assembles ConnectionManager for Koin from eight scope lookups: the container store, three
 * repositories, StackManager, ContainerAccessor, ConnectionSupport and DeviceService.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import com.se.edm.stack.services.DeviceService
import data.ConnectionRepository
import data.LinkRepository
import data.StatusRepository
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import manager.ConnectionManager
import manager.StackManager
import store.ContainerStore
import support.ConnectionSupport

internal object StackModuleDefinition42 : Lambda<ConnectionManager>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ConnectionManager> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ConnectionManager {
        // ContainerStore is passed directly and again inside ContainerAccessor, which
        // StackModuleDefinition36 builds from the same type; DeviceService is resolved last and
        // needs ten lookups of its own in StackModuleDefinition43.
        return ConnectionManager(
            s.get<ContainerStore>(),
            s.get<ConnectionRepository>(),
            s.get<StackManager>(),
            s.get<StatusRepository>(),
            s.get<LinkRepository>(),
            s.get<ContainerAccessor>(),
            s.get<ConnectionSupport>(),
            s.get<DeviceService>()
        )
    }
}
