/*
 * Decides which firmware versions to offer for upgrade and how to label the installed version. All
 * comparisons go through Version rather than raw strings. FIRMWARE_CLOUD_LIST is global mutable
 * state that compareCurrentFMWithCloud reads, so it must be filled before a comparison can report
 * UP_TO_DATE.
 */
package com.se.module.seevcharger.helper

import android.content.Context
import com.se.module.seevcharger.R
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData
import com.se.module.seevcharger.view.model.EVChargerFirmware
import com.se.module.seevcharger.view.model.Version

/**
 * Stays empty until assigned, and in that state compareCurrentFMWithCloud returns
 * NO_FWS_FROM_CLOUD unless the installed version is older.
 */
var FIRMWARE_CLOUD_LIST = emptyList<EVChargerFirmware>()

fun applyFilterSortingAndHttpCheck(
    firmwareList: List<EVChargerFirmware>,
    currentFMVersion: String
): List<EVChargerFirmware> {
    return if (currentFMVersion.isNotEmpty()) {
        val firmwareCopy = firmwareList.sortedByDescending { Version(it.version) }

        // Keeps versions that are at least 1.3.6 and strictly newer than the installed one. For
        // example, with 1.4.0 installed, 1.5.0 is kept while 1.4.0 and 1.3.0 are dropped.
        val matchedFirmwares =
            firmwareCopy.filter { Version(it.version) >= Version("1.3.6") && Version(it.version) > Version(currentFMVersion) }
        matchedFirmwares
    } else {
        // An empty installed version returns the list as given, unsorted and unfiltered.
        firmwareList
    }
}

fun compareCurrentFMWithCloud(currentFMVersion: String, cloudFMVersion: String): CurrentFMStatusCompareToCloud {
    // The obsolete check runs first, so an older version is OBSOLETE even when the cloud list is
    // empty.
    return if (Version(currentFMVersion) < Version(cloudFMVersion)) {
        CurrentFMStatusCompareToCloud.OBSOLETE
    } else if (FIRMWARE_CLOUD_LIST.isEmpty()) {
        CurrentFMStatusCompareToCloud.NO_FWS_FROM_CLOUD
    } else {
        CurrentFMStatusCompareToCloud.UP_TO_DATE
    }
}

fun isCloudUpgradeDisabled(currentFMVersion: String): Boolean {
    // Versions below 1.3.6 cannot be upgraded from the cloud.
    return Version(currentFMVersion) < Version("1.3.6")
}

fun isOnlyUpgradableByUSB(currentFMVersion: String): Boolean {
    // Versions below 1.1.6 can be upgraded only over USB.
    return Version(currentFMVersion) < Version("1.1.6")
}

fun versionStringAsPerStatus(
    currentFMVersion: String,
    status: CurrentFMStatusCompareToCloud,
    isDemoMode: Boolean = SeEvChargerModuleData.getInstance().isDemoMode(),
    context: Context
): String {
    // Outside demo mode, NO_FWS_FROM_CLOUD shows the bare version. Other statuses append a
    // localized label in parentheses, giving "1.4.0 (label)".
    if (!isDemoMode) {
        return "$currentFMVersion${
            if (status == CurrentFMStatusCompareToCloud.NO_FWS_FROM_CLOUD) {
                ""
            } else {
                " (${
                    when (status) {
                        CurrentFMStatusCompareToCloud.OBSOLETE -> {
                            context.getString(R.string.ev_upgrade_methods_obsolete)
                        }
                        else -> {
                            context.getString(R.string.ev_upgrade_methods_up_to_date)
                        }
                    }
                })"
            }
        }"
    } else {
        // Demo mode always shows the up-to-date label, whatever the status.
        return "$currentFMVersion${" (${context.getString(R.string.ev_upgrade_methods_up_to_date)})"}"
    }
}
