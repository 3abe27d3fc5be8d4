/*
 * Hands Koin the NetworkConfig given at construction, returning that same instance on every call
 * regardless of scope or parameters.
 */
package com.se.edm.stack.config

import network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigurationDefinition(private val config: NetworkConfig) : (Scope, ParametersHolder) -> NetworkConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkConfig {
        return config
    }
}
