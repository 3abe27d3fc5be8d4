package com.se.module.seevcharger.data.usecases.scan

import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import kotlinx.coroutines.CoroutineScope

/** Starts a scan for chargers in the given scope, unless one runs. */
class StartScanUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke(scope: CoroutineScope) = masterDeviceManager.scanner.start(scope)
}
