/*
 * Produces DeviceSupport with its no-argument constructor; the DeviceService definition in
 * StackModuleDefinition43 requests this type from the scope.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.DeviceSupport

internal object StackModuleDefinition28 : Lambda<DeviceSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DeviceSupport {
        return DeviceSupport()
    }
}
