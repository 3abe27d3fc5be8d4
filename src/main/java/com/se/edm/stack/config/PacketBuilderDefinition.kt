/*
 * Koin definition that returns a freshly constructed PacketBuilder; the scope and parameters
 * passed to it are unused.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.PacketBuilder

internal object PacketBuilderDefinition : (Scope, ParametersHolder) -> PacketBuilder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PacketBuilder {
        return PacketBuilder()
    }
}
