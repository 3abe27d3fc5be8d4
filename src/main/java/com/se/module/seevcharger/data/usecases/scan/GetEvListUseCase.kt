/*
 * Returns the scanner's own StateFlow, so every caller shares one list and can read its latest
 * value at once. Since it holds a Resource, that value may be Loading or an Error rather than a
 * list.
 */
package com.se.module.seevcharger.data.usecases.scan

import com.se.module.seevcharger.data.entity.device.DetectedCharger
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.Resource
import kotlinx.coroutines.flow.StateFlow

/** The chargers the scan found. */
class GetEvListUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke(): StateFlow<Resource<List<DetectedCharger>>> = masterDeviceManager.scanner.evList
}
