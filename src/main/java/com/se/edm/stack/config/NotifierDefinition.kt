package com.se.edm.stack.config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import protocol.Notifier

/**
 * No dependencies; parameters ignored; registered as a single shared instance.
 */
internal object NotifierDefinition : (Scope, ParametersHolder) -> Notifier {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Notifier {
        return Notifier()
    }
}
