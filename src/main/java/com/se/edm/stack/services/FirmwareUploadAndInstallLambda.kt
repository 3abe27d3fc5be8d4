/*
 * Holds a context and a preparation result so that a later suspending invoke can pass both to the
 * implementation's upload-and-install step.
 */
package com.se.edm.stack.services

import android.content.Context
import com.se.edm.stack.models.FirmwareUpdatePreparationResult

internal class FirmwareUploadAndInstallLambda(private val impl: EDMServicesImpl, private val context: Context, private val preparationResult: FirmwareUpdatePreparationResult) {
    suspend operator fun invoke() {
        impl.uploadAndInstall(context, preparationResult)
    }
}
