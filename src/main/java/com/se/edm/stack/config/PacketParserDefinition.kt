/*
 * Koin definition that creates a PacketParser with its no-argument constructor, ignoring the scope
 * and parameters it receives.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.PacketParser

internal object PacketParserDefinition : (Scope, ParametersHolder) -> PacketParser {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PacketParser {
        return PacketParser()
    }
}
