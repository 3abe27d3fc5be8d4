/*
 * Creates SessionManager for Koin from StackManager, the session and session-data repositories,
 * SessionSupport, ContainerAccessor and EventPublisher, all looked up by type.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ContainerAccessor
import data.SessionDataRepository
import data.SessionRepository
import events.EventPublisher
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import manager.SessionManager
import manager.StackManager
import support.SessionSupport

internal object StackModuleDefinition44 : Lambda<SessionManager>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SessionManager> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SessionManager {
        // EventPublisher is also passed to DeviceService in StackModuleDefinition43, and the
        // lookups run in argument order, so StackManager is resolved first.
        return SessionManager(
            s.get<StackManager>(),
            s.get<SessionRepository>(),
            s.get<SessionDataRepository>(),
            s.get<SessionSupport>(),
            s.get<ContainerAccessor>(),
            s.get<EventPublisher>()
        )
    }
}
