/*
 * Builds a RefreshService around the unqualified Container resolved from the Koin scope, not the
 * ones registered under a name qualifier.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.RefreshService
import com.se.edm.stack.cache.Container
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshServiceDefinition : (Scope, ParametersHolder) -> RefreshService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshService {
        return RefreshService(scope.get<Container>())
    }
}
