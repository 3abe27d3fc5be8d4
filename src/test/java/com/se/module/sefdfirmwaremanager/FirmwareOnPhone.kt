package com.se.module.sefdfirmwaremanager

import android.content.Context
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.SystemType
import com.se.module.sefdfirmwaremanager.utils.getTargetVersionDir

/** Test helper: a system's target firmware already downloaded, as the firmware manager stores it. */
fun firmwareOnPhone(context: Context, type: SystemType, file: String = "main.zip", bytes: ByteArray = ByteArray(16)) {
    val preferences = FWMPreferences(context)
    preferences.setFwTargetVersion(type.systemType, "1.0.0")
    preferences.setFwFileCrc(type.systemType, "1.0.0", file, 0)
    type.getTargetVersionDir().apply { mkdirs() }.resolve(file).writeBytes(bytes)
}
