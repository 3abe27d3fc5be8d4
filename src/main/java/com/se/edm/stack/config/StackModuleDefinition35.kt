/*
 * Creates SettingsSupport for Koin with no dependencies; SettingsService's definition in
 * StackModuleDefinition41 asks the scope for this type.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.SettingsSupport

internal object StackModuleDefinition35 : Lambda<SettingsSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SettingsSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SettingsSupport {
        return SettingsSupport()
    }
}
