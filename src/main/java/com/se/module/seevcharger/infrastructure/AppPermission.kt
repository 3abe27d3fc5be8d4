/*
 * Groups permission names with a request code that identifies their result; the lazy permissions
 * list holds every group so result handling can find a group by its code.
 */
package com.se.module.seevcharger.infrastructure

/**
 * Represents the permissions needed for the current functional mode.
 * It is used to handles requesting, result and additional check flow of permissions.
 * @param permissionNames The names of the permissions to be requested.
 * @param requestCode The request code used as an identifier.
 */
sealed class AppPermission(val permissionNames: List<String>, val requestCode: Int) {
    companion object {
        val permissions: List<AppPermission> by lazy {
            listOf(NormalModePermissions, DemoModePermissions)
        }
    }
}
