package com.se.edm.cloud.client.infrastructure

import dicomponent.Component
import dicomponent.ScopeComponent
import diqualifier.NamedQualifier
import http.HttpClient

abstract class ApiClient {
    companion object : Component {
        /**
         * Resolved on first use, not when the companion loads, so qualifier below is already set;
         * SYNCHRONIZED gives concurrent first callers one shared lookup.
         */
        val cloudHttpClient: Lazy<HttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: Component = this
            // A scoped component resolves from its own scope, any other one from the root scope
            val scope = if (component is ScopeComponent) component.scope else component.koin.registry.rootScope
            scope.get(HttpClient::class, qualifier, null)
        }

        private val qualifier = NamedQualifier("CloudHttpClient")
    }
}
