/*
 * Holds one OkHttpClient that all API clients share, fetched from Koin by the "CloudHttpClient"
 * qualifier on first use.
 */
package com.se.edm.cloud.client.infrastructure

import okhttp3.OkHttpClient as HttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent as Component
import org.koin.core.component.KoinScopeComponent as ScopeComponent
import org.koin.core.qualifier.StringQualifier as NamedQualifier

@OptIn(KoinInternalApi::class)
abstract class ApiClient {
    companion object : Component {
        /**
         * Synchronized, so concurrent first reads resolve the client once; Koin must already be
         * started by then.
         */
        val cloudHttpClient: Lazy<HttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: Component = this
            // A scoped component resolves from its own scope, any other one from the root scope
            val scope = if (component is ScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            scope.get(HttpClient::class, qualifier, null)
        }

        /**
         * Initialized after the lazy, but the lazy reads it only when its lambda first runs.
         */
        private val qualifier = NamedQualifier("CloudHttpClient")
    }
}
