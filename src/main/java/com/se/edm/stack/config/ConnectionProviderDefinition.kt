/*
 * Builds a ConnectionProvider from six dependencies resolved in the calling Koin scope, ignoring
 * the parameters.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.ConnectionProvider
import com.se.edm.stack.services.DeviceService
import com.se.edm.stack.cache.Container
import com.se.edm.stack.services.RefreshService
import network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ConnectionProviderDefinition  : (Scope, ParametersHolder) -> ConnectionProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionProvider {
        // Three Container instances are requested: the unqualified one plus those registered under
        // the ServerCacheContainer and TopologyContainer qualifiers, so these qualifier strings
        // must match the ones used at registration or resolution fails.
        return ConnectionProvider(
                conf = scope.get<NetworkConfig>(),
                container = scope.get<Container>(),
                serverCacheContainer = scope.get<Container>(named("ServerCacheContainer")),
                topologyContainer = scope.get<Container>(named("TopologyContainer")),
                deviceService = scope.get<DeviceService>(),
                refreshService = scope.get<RefreshService>()
        )
    }
}
