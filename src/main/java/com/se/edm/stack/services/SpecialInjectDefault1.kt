/*
 * Resolves a BLECoapService from Koin each time it is invoked. A component that owns a scope gets
 * the instance from that scope, while any other component falls back to its Koin root scope.
 */
package com.se.edm.stack.services

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SpecialInjectDefault1(private val component: KoinComponent, qualifier: Qualifier?, parameters: (() -> Unit)?) : Function0<BLECoapService> {
    override fun invoke(): BLECoapService {
        val koinComponent = component
        return (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope).get(BLECoapService::class, null, null)
    }
}
