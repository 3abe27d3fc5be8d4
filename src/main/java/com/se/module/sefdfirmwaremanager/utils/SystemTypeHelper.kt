/*
 * Extension functions on SystemType that find firmware folders and check downloads. The target
 * version is read from FWMPreferences. Its folder is the asset directory, then firmwareDirectory,
 * then that version. checkFiles compares the file list saved for that version against the files
 * found in that folder.
 */
package com.se.module.sefdfirmwaremanager.utils

import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.sefdfirmwaremanager.FWMPreferences
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.SystemType
import java.io.File

fun SystemType.checkFiles(): CheckResult {
	val preferences = getPreferences()
	val files = preferences.getFwFiles(systemType = systemType, version = getTargetVersion())

	// The folder is checked before the saved list, so a missing folder returns NOT_DOWNLOADED even
	// when files are recorded.
	if (!getTargetVersionDir().exists()) {
		return CheckResult.NOT_DOWNLOADED
	}

	//If we have no files saved then it is not downloaded.
	if (files.isEmpty()) {
		return CheckResult.NOT_DOWNLOADED
	}

	//At least one file is missing but some may exist.
	files.forEach {
		// Each pass rebuilds the folder path, so preferences are read again for every file.
		val file = File(getTargetVersionDir(), it.name)
		if (!file.exists()) {
			return CheckResult.MISSING_FILES
		}
	}

	return CheckResult.SUCCESS
}

/**
 * Builds a new FWMPreferences from the application context on every call.
 */
private fun SystemType.getPreferences(): FWMPreferences {
	val applicationContext = ModuleSingletonMaster.getInstance().applicationContext
	return FWMPreferences(applicationContext)
}

fun SystemType.getSystemDir() = File(ModuleSingletonFWM.getAssetDirectory(), firmwareDirectory)

fun SystemType.getTargetVersion(): String {
	val preferences = getPreferences()
	return preferences.getFwTargetVersion(systemType = systemType)
}

/**
 * For target version 2.1, this gives assetDir/firmwareDirectory/2.1.
 */
fun SystemType.getTargetVersionDir() = File(getSystemDir(), this.getTargetVersion())
