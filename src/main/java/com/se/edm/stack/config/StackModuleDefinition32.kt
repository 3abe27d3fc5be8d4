/*
 * Supplies SyncSupport via its no-argument constructor; SyncManager's definition in
 * StackModuleDefinition45 requests this type from the Koin scope.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.SyncSupport

internal object StackModuleDefinition32 : Lambda<SyncSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SyncSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SyncSupport {
        return SyncSupport()
    }
}
