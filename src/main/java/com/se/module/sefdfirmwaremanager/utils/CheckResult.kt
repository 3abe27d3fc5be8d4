/*
 * Outcome values that SystemType.checkFiles returns after checking downloaded firmware.
 */
package com.se.module.sefdfirmwaremanager.utils

enum class CheckResult {
	SUCCESS,
	NOT_DOWNLOADED,
	MISSING_FILES
}
