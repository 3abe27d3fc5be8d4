/*
 * Returns an EighthDependency from Koin on every invoke. The lookup uses the component's own scope
 * when it is a scope component, and otherwise uses the root scope of its Koin instance.
 */
package com.se.edm.stack.services

import dependencies.EighthDependency
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class SpecialInjectDefault8(private val component: KoinComponent, qualifier: Qualifier?, parameters: (() -> Unit)?) : Function0<EighthDependency> {
    override fun invoke(): EighthDependency {
        val koinComponent = component
        return (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope).get(EighthDependency::class, null, null)
    }
}
