/*
 * Decodes the payload segment of a dot-separated ID token into JSON and reads user fields from it,
 * mostly from the nested custom_attributes object. Every public getter goes through the private
 * decoder, so each call decodes the token again.
 */
package com.se.module.seidms.helpers

import android.util.Base64
import org.json.JSONObject

internal object IdTokenHelper {

    private const val CUSTOM_ATTRIBUTES_KEY = "custom_attributes"

    private fun decodeIDToken(idToken: String?): JSONObject {
        val segments = idToken?.split(".")
        // Trailing empty segments are dropped: "h.p." splits into [h, p, ""], the last non-empty
        // index is 1, and take(2) keeps [h, p].
        val lastNonEmpty = segments?.indexOfLast { it.isNotEmpty() }
        val payload = segments?.take((lastNonEmpty ?: -1) + 1)
        // Index 1 is the payload segment, decoded with the URL-safe Base64 alphabet.
        val decodedBytes =
            payload?.get(1)?.let { Base64.decode(it, Base64.URL_SAFE) }

        /** Converts bytes to string UTF-8 format.
         * @return string*/
        val decoded = decodedBytes?.toString(
            Charsets.UTF_8,
        )
        return JSONObject(decoded ?: "")
    }

    /**
     * getJSONObject throws JSONException when custom_attributes is absent, so the name and email
     * getters fail instead of returning null.
     */
    fun decodeCustomAttributesFromIDToken(idToken: String): JSONObject {
        return decodeIDToken(idToken)
            .getJSONObject(CUSTOM_ATTRIBUTES_KEY)
    }

    fun getFirstNameFrom(idToken: String): String = decodeCustomAttributesFromIDToken(idToken)
        .getString("firstName")

    fun getFederatedId(idToken: String): String? {
        // Try custom_attributes object first, then the token root.
        val decodedIdToken = decodeIDToken(idToken)
        val customAttributes = decodedIdToken.optJSONObject(CUSTOM_ATTRIBUTES_KEY)
        // Order: custom_attributes.federatedId, then custom_attributes.FederatedId, then root
        // FederatedId. A missing custom_attributes object falls through to the root.
        return when {
            customAttributes != null && customAttributes.has("federatedId") -> customAttributes.getString("federatedId")
            customAttributes != null && customAttributes.has("FederatedId") -> customAttributes.getString("FederatedId")
            decodedIdToken.has("FederatedId") -> decodedIdToken.getString("FederatedId")
            else -> null
        }
    }

    fun getFullName(idToken: String): String {
        val userInfoJson = decodeCustomAttributesFromIDToken(idToken)
        // Joins the two names with one space: firstName Ann and lastName Lee give "Ann Lee".
        return userInfoJson.getString("firstName") + " " + userInfoJson.getString("lastName")
    }

    fun getDisplayName(idToken: String): String = decodeCustomAttributesFromIDToken(idToken).getString("email")
}
