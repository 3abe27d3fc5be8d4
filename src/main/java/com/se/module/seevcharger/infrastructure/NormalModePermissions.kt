/*
 * Declares the permission set requested with code 42: from API level S onward, Bluetooth scan and
 * connect plus coarse location, and below it, external storage read and write. Fine location is
 * appended in both cases.
 */
package com.se.module.seevcharger.infrastructure

object NormalModePermissions :
    AppPermission(
        permissionNames =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                listOf(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            } else {
                listOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            } + listOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
        requestCode = 42,
    )
