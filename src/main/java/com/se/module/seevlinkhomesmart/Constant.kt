package com.se.module.seevlinkhomesmart

import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.SystemType

object Constant {
    /** The firmware manager's system of the EVlink Home Smart charger. */
    val FIRMWARE_SYSTEM_TYPE = SystemType.AURORA
}
