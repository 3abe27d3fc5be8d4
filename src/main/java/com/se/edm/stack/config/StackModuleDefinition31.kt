/*
 * Koin definition returning a new FirmwareSupport on each invoke; FirmwareUpdateService in
 * StackModuleDefinition38 asks the scope for this type.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.FirmwareSupport

internal object StackModuleDefinition31 : Lambda<FirmwareSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FirmwareSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): FirmwareSupport {
        return FirmwareSupport()
    }
}
