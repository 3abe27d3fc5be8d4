/*
 * Maps an environment number to an account type string from resources; the one-argument form reads
 * that number from stored client credentials.
 */
package com.se.module.seidms.accountmanager

import android.content.res.Resources
import com.se.module.seidms.R
import com.se.module.seidms.storage.CredentialStorage

object AccountTypes {
    fun getAccountType(environment: Int, res: Resources): String {
        when (environment) {
            0 -> return res.getString(R.string.seidms_account_type_sit)
            1 -> return res.getString(R.string.seidms_account_type_uat)
            2 -> return res.getString(R.string.seidms_account_type_ppr)
            3 -> return res.getString(R.string.seidms_account_type)
        }
        // Numbers outside 0..3, such as 7, get the same type as 0.
        return res.getString(R.string.seidms_account_type_sit)
    }

    fun getAccountType(res: Resources): String {
        val credential  = CredentialStorage.clientCredential
        // No stored credential selects environment 3.
        val environment = credential?.environment ?: 3
        return getAccountType(environment, res)
    }
}
