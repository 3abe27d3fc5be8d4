/*
 * Koin definition that returns a newly constructed FrameCodec, using neither the scope nor the
 * parameters.
 */
package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.FrameCodec

internal object FrameCodecDefinition : (Scope, ParametersHolder) -> FrameCodec {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FrameCodec {
        return FrameCodec()
    }
}
