package com.se.module.seconsent.helpers

import android.content.Context
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.exceptions.SEInvalidIdentityTypeException
import com.se.module.seconsent.exceptions.SEMissingUserIDException
import com.se.module.seconstants.userprofile.IdentityTypeValue
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.storage.SEPersistentData

/**
 * A helper for management operation of the user identity.
 */
internal object UserIDManagementHelper {
    /**
     * A helper for retrieving the customer identity type in the persistent data storage.
     * @param context The context to use
     * @return The stored identity type.
     */
    private fun getCiamIdentityType(context: Context): String? {
        return SEPersistentData.getString(context, "ciam_userprofile_preferences", "identityType", null)
    }
    /**
     * A helper for retrieving the User ID in the persistent data storage.
     * @param context The context to use
     * @return The stored user ID.
     */
    private fun getSESettingsData(key: String, context: Context): String? {
        return SEPersistentData.getString(context, "settings_preferences", key, null)}
    /**
     * A helper for retrieving the User ID.
     * @param context The context to use
     * @return seemail or sephonenumber, according to the user identity type.
     */
    @Throws(SEInvalidIdentityTypeException::class)
    private fun getUserIdFromIdentityType(context: Context): String? {
        val ciamIdentityType = getCiamIdentityType(context)
        // EMAIL and DUAL read "seemail", and MOBILE reads "sephonenumber".
        return when (IdentityTypeValue.fromString(ciamIdentityType)) {
            IdentityTypeValue.EMAIL, IdentityTypeValue.DUAL -> getSESettingsData("seemail", context)
            IdentityTypeValue.MOBILE -> getSESettingsData("sephonenumber", context)
            else -> {
                // Any other result with a non-empty stored type throws. Only a missing or empty
                // type falls back to "seemail".
                if (ciamIdentityType?.isNotEmpty() == true) {
                    throw SEInvalidIdentityTypeException(ciamIdentityType)
                }
                // An empty stored email becomes null, so the caller moves on to the guest ID.
                getSESettingsData("seemail", context)?.takeIf { it.isNotEmpty() }
            }
        }
    }
    /**
     * A helper for retrieving a valid user ID.
     */
    internal fun getValidUserId(fixedUserID: String?, context: Context): String {
        // Lookup order is fixed ID, then the identity-type ID, then the guest ID, and the first
        // non-empty one wins. An invalid identity type throws before the guest ID is tried. If
        // none is found, SEMissingUserIDException is thrown.
        var retrievedUserId: String? = fixedUserID
        if (retrievedUserId.isNullOrEmpty()) {
            retrievedUserId = getUserIdFromIdentityType(context)
        }
        if (retrievedUserId.isNullOrEmpty()) {
            retrievedUserId = getSESettingsData("seguest_userid", context)
        }
        if (!retrievedUserId.isNullOrEmpty()) {
            SEBusLog.logDebug("UserIDManagementHelper", retrievedUserId, SEConsentModule.instance)
            return retrievedUserId
        }
        throw SEMissingUserIDException()
    }
}
