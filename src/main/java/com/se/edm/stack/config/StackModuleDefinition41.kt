/*
 * Builds SettingsService for Koin from the SettingsSupport and SettingsRepository found in the
 * scope; SettingsSupport is the type StackModuleDefinition35 produces.
 */
package com.se.edm.stack.config

import data.SettingsRepository
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import settings.SettingsService
import support.SettingsSupport

internal object StackModuleDefinition41 : Lambda<SettingsService>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SettingsService> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SettingsService {
        // Both lookups use no qualifier, so they resolve each type's unqualified definition.
        return SettingsService(
            s.get<SettingsSupport>(),
            s.get<SettingsRepository>()
        )
    }
}
