/*
 * Supplies the EVLinkHomeSmart-qualified FirmwareManagerUtilsInterface as an anonymous object that
 * forwards every call to the firmware manager module, either through ModuleSingletonFWM or through
 * that module's own FirmwareManagerUtils helper.
 */
package com.se.module.seevlinkhomesmart.injection

import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.SystemType
import java.io.File

/**
 * Provides an implementation of the [FirmwareManagerUtilsInterface]
 */
class FirmwareManagerUtils {
    @EVLinkHomeSmart
    fun provideFirmwareManagerUtils(): FirmwareManagerUtilsInterface = object : FirmwareManagerUtilsInterface {

        override fun getAssetDirectory(): File = ModuleSingletonFWM.getAssetDirectory()
        // Falls back to "0" when the singleton returns null, so callers always get a non-null
        // string.
        override fun getSystemTypeTargetFirmware(targetType: String): String =
            ModuleSingletonFWM.getInstance().getSystemTypeTargetFirmware(targetType) ?: "0"


        // The helper is fully qualified because this local class is also named
        // FirmwareManagerUtils.
        override fun isTargetFirmwareFolderOnDisk(type: SystemType): Boolean =
            com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.isTargetFirmwareFolderOnDisk(type)

    }
}
