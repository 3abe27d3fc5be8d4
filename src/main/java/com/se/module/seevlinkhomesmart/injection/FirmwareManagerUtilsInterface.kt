/*
 * Exposes the firmware manager module's asset directory, target firmware lookup and on-disk folder
 * check behind an interface, so they can be injected.
 */
package com.se.module.seevlinkhomesmart.injection

import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.SystemType
import java.io.File

/**
 * Interface for utils in the FirmwareManager Module
 */
interface FirmwareManagerUtilsInterface {
    fun getAssetDirectory(): File
    fun getSystemTypeTargetFirmware(targetType: String): String
    fun isTargetFirmwareFolderOnDisk(type: SystemType): Boolean
}
