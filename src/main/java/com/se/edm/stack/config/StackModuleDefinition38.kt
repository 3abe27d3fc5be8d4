/*
 * Wires FirmwareUpdateService for Koin from DeviceService, FirmwareSupport, TransferClient and
 * DownloadClient, each looked up by type in the scope.
 */
package com.se.edm.stack.config

import com.se.edm.stack.services.DeviceService
import com.se.edm.stack.services.firmware.update.FirmwareUpdateService
import download.DownloadClient
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import support.FirmwareSupport
import transfer.TransferClient

internal object StackModuleDefinition38 : Lambda<FirmwareUpdateService>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FirmwareUpdateService> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): FirmwareUpdateService {
        // The calls run top to bottom, so if DeviceService cannot be resolved, the exception comes
        // before FirmwareSupport or either client is touched.
        return FirmwareUpdateService(
            s.get<DeviceService>(),
            s.get<FirmwareSupport>(),
            s.get<TransferClient>(),
            s.get<DownloadClient>()
        )
    }
}
