/*
 * Builds the list of update models from the systems in the global firmware model. A system is kept
 * only if its target version has a release note whose system release isOnDisk flag matches the
 * argument. Each model starts with progress -1, so no progress indicator is shown.
 */
package com.se.module.sefdfirmwaremanager

import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystem
import com.se.module.sefdfirmwaremanager.fragment.FirmwareManagerViewModel
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM

fun getFirmwareList(isOnDisk: Boolean): List<FirmwareUpdateModel> {
    val result: MutableList<FirmwareUpdateModel> = ArrayList()
    val systemModelList: List<FirmwareSystem>? =
        ModuleSingletonFWM.getInstance().firmwareGlobalModel?.let {
            it.systems
        }
    if (systemModelList == null) {
        FirmwareManagerViewModel::class.java.toString()
        return result
    } else {
        for (m in systemModelList) {
            // Systems whose targetVersion has no entry in releaseNoteHistory are left out of the
            // result.
            val note = m.releaseNoteHistory[m.targetVersion]
            if (note != null && note.matrix.systemRelease.isOnDisk == isOnDisk) {
                result.add(
                    FirmwareUpdateModel(
                        m.systemType,
                        m.name,
                        m.icon,
                        note,
                        -1,
                        isOnDisk,
                        true
                    )
                )
            }
        }
    }
    return result
}
