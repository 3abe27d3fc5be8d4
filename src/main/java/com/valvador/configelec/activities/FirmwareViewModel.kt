/*
 * Exposes a firmware count as LiveData by polling the global model of the firmware manager
 * singleton.
 */
package com.valvador.configelec.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import kotlinx.coroutines.delay

class FirmwareViewModel : ViewModel() {

    // Emits the number of firmware files not yet on disk, once per second
    val downloadableFirmwareNb: LiveData<Int> = liveData {
        // The liveData builder runs this loop only while there are active observers, and cancels
        // it at emit or delay some time after the last one leaves.
        while (true) {
            FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(
                ModuleSingletonFWM
                    .getInstance()
                    .firmwareGlobalModel
            )
            val count = FirmwareManagerUtils.firmwareNotOnDiskCount
            emit(count)
            delay(1000)
        }
    }

}
