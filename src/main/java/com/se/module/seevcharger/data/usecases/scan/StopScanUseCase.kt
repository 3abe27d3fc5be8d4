/*
 * Delegates to the shared scanner's stop. RestartScanUseCase makes the same call before starting a
 * new scan.
 */
package com.se.module.seevcharger.data.usecases.scan

import com.se.module.seevcharger.data.entity.device.MasterDeviceManager

/** Stops the scan for chargers. */
class StopScanUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke() = masterDeviceManager.scanner.stop()
}
