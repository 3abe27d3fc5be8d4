/*
 * Resolves the CoapOkHttpAdapter from Koin each time it is called. A component that owns a scope
 * is asked through that scope, so scoped callers get their scope's adapter. Other components read
 * from the Koin root scope.
 */
package com.se.edm.stack.services

import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SpecialInjectDefault2(private val component: KoinComponent, qualifier: Qualifier?, parameters: (() -> Unit)?) : Function0<CoapOkHttpAdapter> {
    override fun invoke(): CoapOkHttpAdapter {
        val koinComponent = component
        return (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope).get(CoapOkHttpAdapter::class, null, null)
    }
}
