/*
 * Activity Result contract for login: LoginOptions become a ResultManagerActivity login intent
 * built from the stored client credential, and the returned code and intent become a
 * Result<SSOAuthStateToken>.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.se.module.seidms.exception.LoginCanceledException
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.storage.CredentialStorage

internal class LoginContract : ActivityResultContract<LoginOptions, Result<SSOAuthStateToken>>() {

    override fun createIntent(context: Context, input: LoginOptions): Intent {
        // The credential is checked before the intent is built; when none is stored, launching
        // fails with SEAuthentModuleException.
        if (CredentialStorage.clientCredential == null) {
            throw SEAuthentModuleException("[LoginContract] null clientCredential")
        }
        return ResultManagerActivity.createLoginIntent(
            context,
            CredentialStorage.clientCredential!!,
            input.customTabColor,
            input.additionalParameters
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result<SSOAuthStateToken> {
        // Any code other than RESULT_OK, including the default RESULT_CANCELED, becomes a
        // LoginCanceledException failure.
        return if (resultCode == Activity.RESULT_OK) SSOAuthStateToken.fromIntent(intent)
        else Result.failure(LoginCanceledException())
    }
}
