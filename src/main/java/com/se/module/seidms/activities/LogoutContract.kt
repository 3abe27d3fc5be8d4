/*
 * Activity Result contract for logout: it builds a ResultManagerActivity logout intent from the
 * stored client credential and tab color, and yields Unit whatever result comes back.
 */
package com.se.module.seidms.activities

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.storage.CredentialStorage

internal class LogoutContract : ActivityResultContract<LogoutOptions, Unit>() {

    override fun createIntent(context: Context, input: LogoutOptions): Intent {
        // Launching without a stored credential throws SEAuthentModuleException instead of
        // building an intent.
        if (CredentialStorage.clientCredential == null) {
            throw SEAuthentModuleException("[LogoutContract] null clientCredential")
        }
        return ResultManagerActivity.createLogoutIntent(
            context,
            CredentialStorage.clientCredential!!,
            input.customTabColor
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
