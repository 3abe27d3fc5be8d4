/*
 * Builds MaintenanceService for Koin by resolving TransferClient, MaintenanceSupport,
 * DeviceService, ContainerAccessor and StackManager from the scope, in that order.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import com.se.edm.stack.services.DeviceService
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import maintenance.MaintenanceService
import manager.StackManager
import support.MaintenanceSupport
import transfer.TransferClient

internal object StackModuleDefinition39 : Lambda<MaintenanceService>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, MaintenanceService> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): MaintenanceService {
        // TransferClient and ContainerAccessor are also requested by other definitions here, so
        // changing how either is registered affects those too.
        return MaintenanceService(
            s.get<TransferClient>(),
            s.get<MaintenanceSupport>(),
            s.get<DeviceService>(),
            s.get<ContainerAccessor>(),
            s.get<StackManager>()
        )
    }
}
