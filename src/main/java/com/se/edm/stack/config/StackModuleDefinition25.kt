/*
 * Supplies Koin with StackComponent instances, building each one through the no-argument
 * constructor without drawing anything from the scope.
 */
package com.se.edm.stack.config

import common.StackComponent
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object StackModuleDefinition25 : Lambda<StackComponent>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, StackComponent> {
    /**
     * Parameters passed to get are ignored.
     */
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): StackComponent {
        return StackComponent()
    }
}
