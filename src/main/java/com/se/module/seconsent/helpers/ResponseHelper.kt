package com.se.module.seconsent.helpers

import com.se.module.seconsent.exceptions.SEConsentException
import okhttp3.Response

internal object ResponseHelper {
    /**
     * A helper for validating Response.
     * @param response HTTP Response.
     * @param callback The completion handler to call when the load request is complete.
     */
    fun validateResponse(
        response: Response,
        callback: (Result<Unit>) -> Unit
    ) {
        // Any status of 400 or above fails with the code and message, and every lower status
        // succeeds. The body is not read here.
        val result = if (response.code >= 400)
            Result.failure(SEConsentException("Error: ${response.code} ${response.message}"))
        else Result.success(Unit)
        callback(result)
    }
}
