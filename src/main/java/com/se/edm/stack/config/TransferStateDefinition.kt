/*
 * Koin definition that returns a new TransferState from its no-argument constructor, leaving scope
 * and parameters unused.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.TransferState

internal object TransferStateDefinition : (Scope, ParametersHolder) -> TransferState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferState {
        return TransferState()
    }
}
