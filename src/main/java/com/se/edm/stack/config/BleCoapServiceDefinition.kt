/*
 * Builds the BLECoapService by resolving seven constructor arguments from the Koin scope that runs
 * this definition and passing them by name. The ParametersHolder is never read, and resolution
 * fails if any of these types has no registered definition.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.BLECoapService
import com.se.edm.stack.services.ConnectionProvider
import com.se.edm.stack.services.ServerServices
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import validators.BleDeviceValidator
import validators.QrCodeValidator
import w8.EdmServices
import network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BleCoapServiceDefinition : (Scope, ParametersHolder) -> BLECoapService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BLECoapService {
        // Named arguments keep each dependency bound to the right parameter even if the
        // constructor's parameter order changes.
        return BLECoapService(
                coapOkHttpAdapter = scope.get<CoapOkHttpAdapter>(),
                eDMService = scope.get<EdmServices>(),
                conf = scope.get<NetworkConfig>(),
                serverServices = scope.get<ServerServices>(),
                bleDeviceValidator = scope.get<BleDeviceValidator>(),
                qrCodeValidator = scope.get<QrCodeValidator>(),
                connectionProvider = scope.get<ConnectionProvider>()
        )
    }
}
