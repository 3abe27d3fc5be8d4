/*
 * Decides whether the caller described by an account-manager options Bundle may be served, based
 * on package signing certificates. getApplicationSignature turns a package's certificates into
 * uppercase hex SHA-1 digests through bytesToHex. addSignaturesToCache and removeSignaturesToCache
 * keep a string set of such digests under KEY_SIGN_CACHE in the preferences from Authenticator.
 * checkSignatures first asks PackageManager to compare the caller with com.se.module.seidms and
 * uses that cached set only when the result is negative, so a differently signed caller passes
 * only after its digest has been added.
 */
package com.se.module.seidms.helpers

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import androidx.collection.ArraySet
import com.se.module.seidms.accountmanager.Authenticator
import java.security.MessageDigest

object SignatureHelper {

    private const val TAG = "SignatureHelper"

    /**
     * Gets signatures for application
     * @return List of signatures
     */
    fun getApplicationSignature(packageName: String, context: Context): List<String> {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signatures = packageInfo.signingInfo

            // Get signature info available for this package
            val certificates: Array<Signature> = when {
                // A multi-signer APK reports its current signers; otherwise the certificate
                // history is used, so a certificate that was rotated out still yields a digest.
                signatures.hasMultipleSigners() -> signatures.apkContentsSigners
                else -> signatures.signingCertificateHistory
            }
            certificates.map { signature ->
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                return@map bytesToHex(md.digest())
            }

        } catch (e: Exception) {
            // Any failure, such as an unknown package name, is logged and becomes an empty list,
            // which checkSignatures treats as no match.
            SEIDMSLog.error("[$TAG] getApplicationSignature error for packageName=$packageName: $e")
            return listOf()
        }
    }

    fun bytesToHex(bytes: ByteArray): String {
        val hexArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF stops sign extension: byte 0xAB (-85) becomes 171, giving
            // hexArray[10]='A' and hexArray[11]='B'.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    fun addSignaturesToCache(context: Context, signatures: List<String>?) {
        val sharedPreferences: SharedPreferences = Authenticator.getSharedPreferences(context)
        val signaturesCache = sharedPreferences.getStringSet("KEY_SIGN_CACHE", ArraySet())
        signatures?.let { sets ->
            val newAgreementsSet = ArraySet<String>()
            // The stored set is copied and the new digests are merged into the copy, so duplicates
            // collapse; a null list skips the write entirely.
            newAgreementsSet.addAll(signaturesCache!!)
            newAgreementsSet.addAll(sets)
            sharedPreferences.edit().putStringSet("KEY_SIGN_CACHE", newAgreementsSet).apply()
        }
    }

    fun removeSignaturesToCache(context: Context, signatures: List<String>?) {
        val sharedPreferences: SharedPreferences = Authenticator.getSharedPreferences(context)
        val signaturesCache = sharedPreferences.getStringSet("KEY_SIGN_CACHE", ArraySet())
        signatures?.let { sets ->
            // The set returned by SharedPreferences must not be modified, so work on a copy
            val newAgreementsSet = ArraySet<String>()
            newAgreementsSet.addAll(signaturesCache!!)
            // Digests that are not cached are ignored, and the rest of the set is written back.
            newAgreementsSet.removeAll(sets)
            sharedPreferences.edit().putStringSet("KEY_SIGN_CACHE", newAgreementsSet).apply()
        }
    }

    fun checkSignatures(context: Context, options: Bundle): Boolean {
        val pm = context.packageManager
        // First check whether the calling package is signed like this module
        val callerPackageName = options.getString(AccountManager.KEY_ANDROID_PACKAGE_NAME) ?: ""
        // Any non-negative result returns true at once without consulting the cache.
        val result = pm.checkSignatures("com.se.module.seidms", callerPackageName)
        if (result >= 0) {
            return true
        }
        // Check client agreements
        val clientAgreements: List<String>? = if (callerPackageName.isNotEmpty()) {
            // With no caller package name the digest list stays null, and the method ends with
            // false.
            getApplicationSignature(callerPackageName, context)
        } else null
        val sharedPreferences = Authenticator.getSharedPreferences(context)
        val cachedAgreements = sharedPreferences.getStringSet("KEY_SIGN_CACHE", ArraySet())
        var startCheckSignatures = false
        if (clientAgreements != null && cachedAgreements != null) {
            SEIDMSLog.debug("[$TAG] cachedAgreements: $cachedAgreements")
            // The caller passes as soon as one of its digests is cached.
            for (agreement in clientAgreements) {
                if (cachedAgreements.contains(agreement)) {
                    startCheckSignatures = true
                    break
                }
            }
        }
        return startCheckSignatures
    }
}
