/*
 * Koin definition that returns a new EDMServicesImpl built with no arguments, ignoring the scope
 * and the parameters.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.EDMServicesImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EdmServicesDefinition : (Scope, ParametersHolder) -> EDMServicesImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EDMServicesImpl {
        return EDMServicesImpl()
    }
}
