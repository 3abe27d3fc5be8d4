package com.se.edm.stack.config

import com.se.edm.stack.services.BLECoapService
import com.se.edm.stack.services.ConnectionProvider
import com.se.edm.stack.services.ServerServices
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import connection.EdmService
import ble.BleDeviceValidator
import ble.ChannelSource
import network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves seven dependencies by type; any unregistered type throws when this single is first
 * requested.
 */
internal object BleCoapServiceDefinition : (Scope, ParametersHolder) -> BLECoapService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BLECoapService {
        return BLECoapService(
                adapter = scope.get<CoapOkHttpAdapter>(),
                connectionPoolService = scope.get<EdmService>(),
                config = scope.get<NetworkConfig>(),
                serverServices = scope.get<ServerServices>(),
                bleDeviceValidator = scope.get<BleDeviceValidator>(),
                channelSource = scope.get<ChannelSource>(),
                connectionProvider = scope.get<ConnectionProvider>()
        )
    }
}
