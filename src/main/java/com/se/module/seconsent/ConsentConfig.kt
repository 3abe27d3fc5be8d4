/*
 * Holds the consent service settings: an API key and three endpoint URLs built from one base URL,
 * plus a token read through TokenHelper.
 */
package com.se.module.seconsent

import com.se.module.seconsent.helpers.TokenHelper
import java.io.Serializable
import java.net.URL

class ConsentConfig : Serializable {

    internal lateinit var preferenceURL: String
    internal lateinit var getTokenURL: String
    internal lateinit var collectionPointsUrl: String
    lateinit var apiKey: String
    /**
     * The stored empty string is never returned. Every read calls TokenHelper.getToken with this
     * config.
     */
    internal var apiToken: String = ""
        get() = TokenHelper.getToken(this)

    /**
     * The public constructor calls this private one, so callers must supply all four values.
     */
    private constructor()

    constructor(apiKey: String, baseApiUrl: String, preferenceCenterId: String, collectionPointId: String) : this() {
        // If baseApiUrl does not form a valid URL, the URL constructor or toURI throws.
        // normalize() then resolves any . and .. path segments.
        preferenceURL =
                URL("$baseApiUrl/v2/reference-data/vendor-api/consent-manager/preferencecenters/$preferenceCenterId")
                    .toURI().normalize().toURL().toString()
        getTokenURL =
                URL("$baseApiUrl/v2/reference-data/vendor-api/consent-manager/collectionpoints/$collectionPointId/token")
                    .toURI().normalize().toURL().toString()
        collectionPointsUrl =
                URL("$baseApiUrl/v2/reference-data/vendor-api/consent-manager/consentreceipts")
                    .toURI().normalize().toURL().toString()
        this.apiKey = apiKey
    }
}
