/*
 * Builds DeviceService for Koin by resolving ten dependencies from the scope: container, server
 * and device stores, repositories, StackManager, the event publisher and ServerServices.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import com.se.edm.stack.services.DeviceService
import com.se.edm.stack.services.ServerServices
import data.DeviceRepository
import data.StatusRepository
import events.EventPublisher
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import manager.StackManager
import store.ContainerStore
import store.DeviceStore
import store.ServerStore
import support.DeviceSupport

internal object StackModuleDefinition43 : Lambda<DeviceService>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceService> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DeviceService {
        // ServerServices is resolved second, and its definition in StackModuleDefinition46 pulls
        // in NetworkConfig, StackManager, ServerSupport, ContainerAccessor and ServerStore, three
        // of which are requested again here.
        return DeviceService(
            s.get<ContainerStore>(),
            s.get<ServerServices>(),
            s.get<DeviceRepository>(),
            s.get<DeviceSupport>(),
            s.get<StackManager>(),
            s.get<StatusRepository>(),
            s.get<ContainerAccessor>(),
            s.get<ServerStore>(),
            s.get<EventPublisher>(),
            s.get<DeviceStore>()
        )
    }
}
