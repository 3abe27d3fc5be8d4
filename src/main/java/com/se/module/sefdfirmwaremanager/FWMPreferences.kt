/*
 * Stores firmware-manager settings in one named store, PREF_NAME, through SEPersistentData: the
 * auto-upgrade flags, the firmware environment, a target version per system type, a language and a
 * CRC per firmware file. Each getter reads the key that its setter writes, and it returns a fixed
 * default when the key is unset. File CRC keys are built from a single format string, so
 * getFwFiles can find every file of a system type and version by key prefix.
 */
package com.se.module.sefdfirmwaremanager

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

class FWMPreferences(private val context: Context) {

    companion object {
        private const val PREF_NAME = "scot_prefs_name"
        private const val AUTO_UPGRADE_FIRMWARE = "auto_upgrade_fw"
        private const val UPDATE_CANCELED_FOR_SESSION = "auto_upgrade_canceled_fw"
        private const val FW_FILE_CRC = "fw_file_crc_%s_%s_%s"
        private const val FW_MAN_ENV = "FW_MAN_ENV"
        private const val FW_TARGET_VERSION = "fw_target_version_"
        private const val CURRENT_LANGUAGE = "language"
    }

    data class FileInfo(val name: String, val crc: Int)

    /**
     * Formatting the key pattern with an empty name gives the prefix: system type "A" and version
     * "1.2" give "fw_file_crc_A_1.2_", so the key "fw_file_crc_A_1.2_main.bin" yields
     * FileInfo("main.bin", its Int value). Keys without the prefix give an empty name and are
     * skipped, as are values that are not Int. A null result from getAll gives an empty list.
     */
    fun getFwFiles(systemType: String, version: String): List<FileInfo> {
        val prefix = String.format(FW_FILE_CRC, systemType, version, "")
        SEPersistentData.getAll(context, PREF_NAME)?.let {
            val ret = ArrayList<FileInfo>()
            it.forEach { (k, v) ->
                // The file name follows the system type / version prefix in the stored key
                val key = k.substringAfter(prefix, "")
                if (key.isNotEmpty() && v is Int) {
                    ret.add(FileInfo(key, v))
                }
            }
            return ret
        }
        return emptyList()
    }

    fun getCurrentLanguage(): String {
        // When no language is stored, the tag of the device's default locale is returned.
        return SEPersistentData.getString(context, PREF_NAME, CURRENT_LANGUAGE, null)
            ?: Locale.getDefault().toLanguageTag()
    }

    fun getFwFileCrc(systemType: String?, version: String?, fileName: String?): Int {
        // String.format writes a null argument as the text "null", so nulls still build the same
        // key that setFwFileCrc writes. A missing key reads as 0.
        val key = String.format(FW_FILE_CRC, systemType, version, fileName)
        return SEPersistentData.getInt(context, PREF_NAME, key, 0)
    }

    fun getFwManEnv(defaultEnv: FirmwareEnv): FirmwareEnv {
        // The stored ordinal defaults to -1 when unset, and getOrNull maps it, like any ordinal
        // outside the enum, to defaultEnv. Because ordinals are stored, reordering FirmwareEnv
        // changes the meaning of saved values.
        val intVal = SEPersistentData.getInt(context, PREF_NAME, FW_MAN_ENV, -1)
        return FirmwareEnv.values().toList().getOrNull(intVal) ?: defaultEnv
    }

    fun getFwTargetVersion(systemType: String): String {
        // A system with no stored target version reads as "0".
        return SEPersistentData.getString(context, PREF_NAME, FW_TARGET_VERSION + systemType, null)
            ?: "0"
    }

    fun isAutoUpgradeCanceledForSession(): Boolean {
        return SEPersistentData.getBoolean(context, PREF_NAME, UPDATE_CANCELED_FOR_SESSION, false)
    }

    fun isAutoUpgradeFirmwareEnabled(): Boolean {
        return SEPersistentData.getBoolean(context, PREF_NAME, AUTO_UPGRADE_FIRMWARE, false)
    }

    fun setAutoUpgradeCanceledForSession(enable: Boolean): Boolean {
        return SEPersistentData.putBoolean(context, PREF_NAME, UPDATE_CANCELED_FOR_SESSION, enable)
    }

    fun setAutoUpgradeFirmware(enable: Boolean): Boolean {
        return SEPersistentData.putBoolean(context, PREF_NAME, AUTO_UPGRADE_FIRMWARE, enable)
    }

    fun setFwFileCrc(
        systemType: String?,
        version: String?,
        fileName: String?,
        crcValue: Int,
    ): Boolean {
        val key = String.format(FW_FILE_CRC, systemType, version, fileName)
        return SEPersistentData.putInt(context, PREF_NAME, key, crcValue)
    }

    fun setFwManEnv(env: FirmwareEnv): Boolean {
        return SEPersistentData.putInt(context, PREF_NAME, FW_MAN_ENV, env.ordinal)
    }

    fun setFwTargetVersion(systemType: String, targetVersion: String?): Boolean {
        return SEPersistentData.putString(
            context,
            PREF_NAME,
            FW_TARGET_VERSION + systemType,
            targetVersion
        )
    }
}
