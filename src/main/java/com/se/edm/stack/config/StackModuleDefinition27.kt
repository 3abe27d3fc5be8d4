/*
 * Builds SessionSupport for Koin as a two-argument function object; invoke constructs it directly
 * and never reads the scope or the injection parameters.
 */
package com.se.edm.stack.config

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.SessionSupport

internal object StackModuleDefinition27 : Lambda<SessionSupport>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SessionSupport> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SessionSupport {
        return SessionSupport()
    }
}
