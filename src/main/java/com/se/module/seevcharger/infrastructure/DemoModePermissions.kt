package com.se.module.seevcharger.infrastructure

import android.Manifest
import android.os.Build

/**
 * Represents the permissions needed for the Demo functional mode.
 * It is used to handles requesting, result and additional check flow of permissions needed for Demo mode.
 */
object DemoModePermissions : AppPermission(
    permissionNames = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    ) else listOf(),
    requestCode = 43,
)
