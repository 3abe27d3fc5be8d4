/*
 * Fragment extensions that run the runtime-permission flow for an AppPermission group.
 * handlePermission decides up front whether to proceed, show a rationale or report denial, and
 * requestPermission asks the system under the group's request code. handlePermissionsResult uses
 * that same code to find the group again and sorts the answer into granted, denied or denied
 * permanently. A group counts as granted only when every name in it is granted.
 */
package com.se.module.seevcharger.infrastructure

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment

/**
 * Check if all [AppPermission.permissionNames] are granted.
 */
fun Fragment.isGranted(permission: AppPermission): Boolean {
    // With no attached context nothing can be checked, so the result is false; with one, an empty
    // name list passes all() and counts as granted.
    return context?.let { context ->
        permission.permissionNames.all {
            PermissionChecker.checkSelfPermission(
                context,
                it
            ) == PermissionChecker.PERMISSION_GRANTED
        }
    } ?: false

}

/**
 * Check if all [AppPermission.permissionNames] should be rationalised.
 */
fun Fragment.shouldShowRationale(permission: AppPermission): Boolean =
    permission.permissionNames.all { shouldShowRequestPermissionRationale(it) }

/**
 * Requests needed [AppPermission.permissionNames]
 */
fun Fragment.requestPermission(permission: AppPermission) =
    requestPermissions(
        permission.permissionNames.toTypedArray(),
        permission.requestCode
    )

/**
 * Select the required permission to be activated to proceed
 *
 */
fun Fragment.requestServiceActivation(intentCode: String) {
    startActivity(Intent(intentCode))
}

/**
 * Describes the order to check flow for requested permission.
 * If it's granted, it will invoke [onGranted], else if it should show rationale
 * it will invoke [onRationaleNeeded], else it will invoke [onDenied]
 */
fun Fragment.handlePermission(
    permission: AppPermission,
    onGranted: (AppPermission) -> Unit,
    onDenied: (AppPermission) -> Unit,
    onRationaleNeeded: ((AppPermission) -> Unit)? = null
) {
    when {
        isGranted(permission) -> onGranted(permission)
        // Reached only when not granted, and all() requires every name to want a rationale; if
        // onRationaleNeeded is null, no callback runs.
        shouldShowRationale(permission) -> onRationaleNeeded?.invoke(permission)
        else -> onDenied(permission)
    }
}

/**
 * Describes the flow for handling a permission request result.
 * When permission request [requestCode] belongs to [AppPermission] it will check if all requested [permissions] are granted.
 * If it's granted, it will invoke [onPermissionGranted], else will check if it's blocked permanently:
 *  - if not, [onPermissionDenied] will be invoked.
 *  - if yes (blocked) it will invoke [onPermissionDeniedPermanently]
 */

fun Fragment.handlePermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    onPermissionGranted: (AppPermission) -> Unit,
    onPermissionDenied: ((AppPermission) -> Unit)? = null,
    onPermissionDeniedPermanently: ((AppPermission) -> Unit)? = null,
) {
    // A request code that matches no group leaves every callback uncalled.
    AppPermission.permissions.firstOrNull { it.requestCode == requestCode }
        ?.let { permission ->
            // check if permission/-s was/were denied
            if (permission.permissionNames.map { mapPermissionsAndResults(permissions, grantResults)[it] }
                    .takeIf { it.isNotEmpty() }?.any {
                        // A requested name missing from the results maps to null, which is not
                        // PERMISSION_GRANTED and so counts as denied. An empty name list becomes
                        // null through takeIf, fails the == true test and is reported as granted.
                        it != PackageManager.PERMISSION_GRANTED
                    } == true) {

                // A rationale still offered after a denial means the user can be asked again;
                // without one, the denial is treated as permanent.
                if (shouldShowRationale(permission)) {

                    onPermissionDenied?.invoke(permission)
                } else {
                    onPermissionDeniedPermanently?.invoke(permission)
                }
            } else {
                onPermissionGranted(permission)
            }
        }
}

// Opens the app details settings from where all permissions can be granted manually
private fun Fragment.goToAppDetailsSettings() {
    val appDetailsSettingsIntent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            val uri = Uri.fromParts("package", context?.packageName, null)
            it.data = uri
        }
    activity?.startActivityForResult(appDetailsSettingsIntent, 0)
}

// Pair all permission names with their grantResults and create a Map from them
private fun mapPermissionsAndResults(permissions: Array<String>, grantResults: IntArray): Map<String, Int> =
    buildMap {
        var i = 0
        // Pairs by position, so grantResults must be at least as long as permissions; a repeated
        // name keeps its last result.
        permissions.forEach { put(it, grantResults[i++]) }
    }
