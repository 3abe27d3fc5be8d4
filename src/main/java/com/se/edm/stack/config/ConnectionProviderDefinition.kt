package com.se.edm.stack.config

import com.se.edm.stack.services.ConnectionProvider
import com.se.edm.stack.services.DeviceService
import connection.Refreshable
import containers.Container
import containers.ServerCacheContainer
import containers.TopologyContainer
import network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionProviderDefinition  : (Scope, ParametersHolder) -> ConnectionProvider {

    /**
     * All six dependencies are fetched by type when the provider is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionProvider {
        return ConnectionProvider(
                config = scope.get<NetworkConfig>(),
                container = scope.get<Container>(),
                serverCache = scope.get<ServerCacheContainer>(),
                topologyContainer = scope.get<TopologyContainer>(),
                deviceProvider = scope.get<DeviceService>(),
                refresh = scope.get<Refreshable>()
        )
    }
}
