/*
 * Resolves human-readable app labels through PackageManager. When a package is not found, the
 * label falls back to 'this application'.
 */
package com.se.module.seidms.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle

object PackageUtils {
    private fun getAppLabel(context: Context, packageName: String): String {
        val packageManager: PackageManager = context.packageManager
        val applicationInfo: ApplicationInfo? = try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        return if (applicationInfo != null) {
            packageManager.getApplicationLabel(applicationInfo).toString()
        } else "this application"
    }

    fun getCallerAppName(context: Context, options: Bundle): String {
        // A missing 'androidPackageName' entry becomes an empty name, which gives the fallback
        // label when no package matches it.
        val androidPackageName = options.getString("androidPackageName") ?: ""
        return getAppLabel(context, androidPackageName)
    }

    fun getCurrentAppName(context: Context): String {
        val currentAppPackage = context.packageName
        return getAppLabel(context = context, packageName = currentAppPackage)
    }
}
