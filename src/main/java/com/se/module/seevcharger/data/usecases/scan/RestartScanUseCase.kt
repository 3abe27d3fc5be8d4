package com.se.module.seevcharger.data.usecases.scan

import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import kotlinx.coroutines.CoroutineScope

/** Drops the running scan and its chargers, and scans anew. */
class RestartScanUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke(scope: CoroutineScope) {
        masterDeviceManager.scanner.stop()
        masterDeviceManager.scanner.start(scope)
    }
}
