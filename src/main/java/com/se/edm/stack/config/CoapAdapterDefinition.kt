/*
 * Koin definition that constructs a CoapOkHttpAdapter with no dependencies, ignoring both the
 * scope and the parameters.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoapAdapterDefinition : (Scope, ParametersHolder) -> CoapOkHttpAdapter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoapOkHttpAdapter {
        return CoapOkHttpAdapter()
    }
}
