/*
 * Supplies a BaseCredential for an environment number, built from the client id, redirect URI,
 * application name and client secret. Each environment has its own id and secret pair, while the
 * redirect URI and application name are the same for all of them. The number is matched directly,
 * and unknown values get a default.
 */
package com.se.module.seidms.accountmanager

import com.se.module.seidms.model.BaseCredential

object SdkCredentials {

    const val REDIRECT_URI = "idmsmobiledemosso://callback"
    const val APPLICATION_NAME = "IDMSMobileDemoSSO"

    const val CLIENT_ID_DEV = "YOUR_CLIENT_ID_DEV"
    const val CLIENT_SECRET_DEV = "YOUR_CLIENT_SECRET_DEV"

    const val CLIENT_ID_UAT = "YOUR_CLIENT_ID_UAT"
    const val CLIENT_SECRET_UAT = "YOUR_CLIENT_SECRET_UAT"

    const val CLIENT_ID_PREPROD = "YOUR_CLIENT_ID_PREPROD"
    const val CLIENT_SECRET_PREPROD = "YOUR_CLIENT_SECRET_PREPROD"

    const val CLIENT_ID_PROD = "YOUR_CLIENT_ID_PROD"
    const val CLIENT_SECRET_PROD = "YOUR_CLIENT_SECRET_PROD"

    /**
     * Environment 0 picks the _DEV pair, 1 the _UAT pair, 2 the _PREPROD pair and 3 the _PROD
     * pair. Any other number, negative or above 3, falls back to the _DEV pair rather than
     * failing.
     */
    fun getClientCredentials(environment: Int, isChina: Boolean):
            BaseCredential {

        // Each branch returns straight out of the function, so the value of the when expression
        // itself is never used.
        return when (environment) {

            0 -> {
                return BaseCredential(
                    CLIENT_ID_DEV,
                    REDIRECT_URI,
                    APPLICATION_NAME,
                    CLIENT_SECRET_DEV
                )

            }

            1 -> {
                return BaseCredential(
                    CLIENT_ID_UAT,
                    REDIRECT_URI,
                    APPLICATION_NAME,
                    CLIENT_SECRET_UAT
                )
            }

            2 -> {
                return BaseCredential(
                    CLIENT_ID_PREPROD,
                    REDIRECT_URI,
                    APPLICATION_NAME,
                    CLIENT_SECRET_PREPROD
                )
            }

            3 -> {
                return BaseCredential(
                    CLIENT_ID_PROD,
                    REDIRECT_URI,
                    APPLICATION_NAME,
                    CLIENT_SECRET_PROD
                )
            }


            else -> {
                // For example, environment 7 lands here and gets the same credential as
                // environment 0.
                return BaseCredential(
                    CLIENT_ID_DEV,
                    REDIRECT_URI,
                    APPLICATION_NAME,
                    CLIENT_SECRET_DEV
                )
            }
        }
    }
}
