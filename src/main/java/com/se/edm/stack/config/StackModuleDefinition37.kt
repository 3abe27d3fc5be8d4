/*
 * Assembles DeviceCommandService for Koin from four dependencies resolved from the scope:
 * CommandSupport, DeviceService, StackManager and ContainerAccessor.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import com.se.edm.stack.services.DeviceService
import com.se.edm.stack.services.command.DeviceCommandService
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import manager.StackManager
import support.CommandSupport

internal object StackModuleDefinition37 : Lambda<DeviceCommandService>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceCommandService> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DeviceCommandService {
        // Kotlin evaluates these get calls left to right, so the first missing definition throws
        // before any later type is looked up.
        return DeviceCommandService(
            s.get<CommandSupport>(),
            s.get<DeviceService>(),
            s.get<StackManager>(),
            s.get<ContainerAccessor>()
        )
    }
}
