/*
 * Reads typed Firebase Remote Config parameters through the ParameterKey enum, returning null and
 * reporting the exception to Analytics when a value is missing or cannot be parsed. Both getters
 * go through getRequiredValue, which rejects values whose source is static. String lists are
 * stored as JSON text and parsed by one lazily built Moshi adapter. The defaults that make keys
 * resolvable are set by RemoteConfigInitializer.
 */
package com.valvador.configelec.infrastructure.config

import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.valvador.configelec.analytics.Analytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.ktx.Firebase

object RemoteConfig {

    enum class ParameterKey(val remoteKey: String) {
        ProsumerTrainingActivation("prosumer_training_activation"),
        ProsumerTrainingIds("prosumer_training_ids"),
        ProsumerTrainingUrl("prosumer_training_url")
    }

    fun getBoolean(key: ParameterKey): Boolean? {
        try {
            val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
            // If the stored string cannot be converted to a boolean, asBoolean throws, and the
            // catch below turns that into null.
            return firebaseRemoteConfig.getRequiredValue(key.remoteKey).asBoolean()
        } catch (ex: Exception) {
            Analytics.recordException(ex)
            return null
        }
    }

    // Fails when the key is neither in the defaults nor in the fetched config
    fun FirebaseRemoteConfig.getRequiredValue(key: String) = getValue(key).also {
        require(it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) { "RemoteConfig parameter $key not found" }
    }

    /**
     * Built on the first getStringList call and then reused for every later call.
     */
    val jsonAdapter: JsonAdapter<List<String>> by lazy {
        val stringListType = Types.newParameterizedType(List::class.java, String::class.java)
        Moshi.Builder().build().adapter(stringListType)
    }

    fun getStringList(key: ParameterKey): List<String>? {
        try {
            val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
            val configValue = firebaseRemoteConfig.getRequiredValue(key.remoteKey)
            val json = configValue.asString()
            // For example, the value ["a","b"] yields listOf("a","b"). Malformed JSON throws and
            // is caught, so the method returns null.
            return jsonAdapter.fromJson(json)
        } catch (ex: Exception) {
            Analytics.recordException(ex)
            return null
        }
    }

}
