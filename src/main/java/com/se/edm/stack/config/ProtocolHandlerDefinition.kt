/*
 * Koin definition that returns a new ProtocolHandler from its no-argument constructor; neither the
 * scope nor the parameters are read.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.ProtocolHandler

internal object ProtocolHandlerDefinition : (Scope, ParametersHolder) -> ProtocolHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProtocolHandler {
        return ProtocolHandler()
    }
}
