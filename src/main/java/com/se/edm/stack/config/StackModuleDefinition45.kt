/*
 * Builds SyncManager for Koin from StackManager, SyncSupport and ContainerAccessor, resolved in
 * that order from the scope.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import manager.StackManager
import manager.SyncManager
import support.SyncSupport

internal object StackModuleDefinition45 : Lambda<SyncManager>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SyncManager> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SyncManager {
        // SyncSupport here is the type StackModuleDefinition32 creates with no dependencies.
        return SyncManager(
            s.get<StackManager>(),
            s.get<SyncSupport>(),
            s.get<ContainerAccessor>()
        )
    }
}
