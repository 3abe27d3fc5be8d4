package com.se.module.seidms.model

import com.se.module.seidms.helpers.SEIDMSLog

import org.json.JSONException
import org.json.JSONObject

/**
 * Primary OAuth2 token cache object with functionality to convert to and from JSON.
 *
 * Note: static methods are called from Java via the TokenStorage.Companion class
 */
class TokenStorage private constructor(private var mTokensMap: MutableMap<String, String>) {

    /**
     * Default constructor
     */
    constructor() : this(LinkedHashMap())

    /**
     * Get the option key for fetching the client credentials by clientId.
     *
     * @param clientId The client id for building the option key
     *
     * @return [String] option key value for looking up the client credentials by clientId
     */
    private fun getClientCredentialsStorageKey(clientId: String): String {
        // Client credentials share the map with tokens, and this suffix is what tells them apart.
        // getStoredTokensEntries filters on the same text, so both places must change together.
        return "${clientId}_KEY_OPTIONS_CLIENT_CREDENTIALS"
    }

    /**
     * Add a new client credentials json string by clientId.
     *
     * @param clientId The clientId the credentials belong to
     * @param ccJsonString The client credentials converted to their
     * json value for storing
     */
    fun addClientCredentialsJsonString(clientId: String, ccJsonString: String) {
        this.mTokensMap[getClientCredentialsStorageKey(clientId)] = ccJsonString
    }

    /**
     * Add a new access_token to the token storage map.
     *
     * @param clientId The key associated with this token
     * @param token The access_token string
     */
    fun addToken(clientId: String, token: String) {
        this.mTokensMap[clientId] = token
    }

    /**
     * Fetch a client credentials json string by clientId if available.
     *
     * @param clientId The [String] clientId used to identify the
     * jsonString to return
     *
     * @return [String] jsonString if available or null if not found
     */
    fun getClientCredentialsJsonString(clientId: String): String? {
        return this.mTokensMap[getClientCredentialsStorageKey(clientId)]
    }

    /**
     * Fetch the first clientId available in the [mTokensMap].
     *
     * @return [String] clientId of the first entry in the [mTokensMap]
     */
    fun getFirstStoredClientId(): String {
        // Throws NoSuchElementException when no token entry is stored. Credentials entries are
        // skipped, so the first key is a clientId.
        return getStoredTokensEntries().first().key
    }

    /**
     * Get all available tokens in the map. It is the responsibility of the consumer to use the Entry
     * key and expiration time if necessary.
     *
     * This list does not contain any client credentials stored in the [mTokensMap].
     *
     * @return [MutableList] of entries available with associated keys
     */
    fun getStoredTokensEntries(): MutableList<MutableMap.MutableEntry<String, String>> {
        return mTokensMap.entries.filter {
            // The match is by substring, so a token whose clientId contains this text is also left
            // out. The result is a new list, and removing from it leaves the map unchanged.
            !it.key.contains("KEY_OPTIONS_CLIENT_CREDENTIALS")
        }.toMutableList()
    }

    /**
     * Get the access token map
     *
     * @return [MutableMap] of keys with the corresponding token
     */
    fun getTokensMap(): MutableMap<String, String> {
        // This is the backing map itself, so changes made by the caller change this storage.
        return mTokensMap
    }

    /**
     * Helper method to add each entry of the [mTokensMap] as a property of the same key.
     *
     * @return [JSONObject] object containing all values in the [TokenStorage] object
     */
    fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        for (key in mTokensMap.keys) {
            try {
                json.put(key, mTokensMap[key])
            } catch (jde: JSONException) {
                // Keys and values here are strings, so put is not expected to fail. A failure is
                // rethrown unchecked.
                throw IllegalStateException("JSONException thrown in violation of contract", jde)
            }
        }
        return json
    }

    /**
     * Helper method to return the entire [TokenStorage] JSONObject as a string.
     *
     * @return [String] JSON toString representation of the entire object kept in the
     * current [mTokensMap]
     */
    fun jsonSerializeString(): String {
        return jsonSerialize().toString()
    }

    companion object {
        /**
         * Parse method for building a [TokenStorage] from its JSON string.
         *
         * Ex: TokenStorage.Companion.jsonDeserialize()
         *
         * @param json **optional** [String] to convert to a [TokenStorage] object
         *
         * @return [TokenStorage] Instance of the class, empty if [json] is null or empty
         */
        @Throws(JSONException::class)
        fun jsonDeserialize(json: String?): TokenStorage {
            // Null or empty input gives empty storage. Malformed JSON throws JSONException from
            // the constructor.
            return if (!json.isNullOrEmpty()) {
                val jsonObject: JSONObject = JSONObject(json)
                val jsonMap = mutableMapOf<String, String>()
                jsonObject.keys().forEach { key ->
                    try {
                        // Only JSONException is caught and logged, which drops that key. A
                        // non-string value fails the cast with ClassCastException, which leaves
                        // this method.
                        jsonMap[key] = jsonObject.get(key) as String
                    } catch (e: JSONException) {
                        SEIDMSLog.error("[TokenStorage] Failed to get value for $key from JSONObject. ${e.stackTrace.contentToString()}")
                    }
                }
                TokenStorage(jsonMap)
            } else TokenStorage()
        }
    }

    /**
     * Standard toString implementation returned as `TokenStorage{TokensMap={tokenKey=tokenValue}}`
     *
     * @return [String] toString representation of the [TokenStorage] object
     */
    override fun toString(): String {
        return "TokenStorage{TokensMap=$mTokensMap}"
    }
}
