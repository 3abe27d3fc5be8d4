/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here):
 * no server, it serves the in-app defaults given to setDefaultsAsync, as the real library does
 * before any fetch. Only the members the app calls.
 */
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import androidx.annotation.XmlRes
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Reads the key/value entries of the defaults XML (the format of res/xml/remote_config_defaults). */
    fun setDefaultsAsync(@XmlRes resourceId: Int) {
        // Parses the XML at once and returns nothing, unlike Firebase, whose setDefaultsAsync
        // returns a Task that completes later.
        val parser: XmlResourceParser =
            ModuleSingletonMaster.getInstance().applicationContext.resources.getXml(resourceId)
        val read = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        parser.use {
            while (it.next() != XmlPullParser.END_DOCUMENT) {
                when (it.eventType) {
                    XmlPullParser.START_TAG -> tag = it.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = it.text
                        "value" -> value = it.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (it.name == "entry" && key != null) read[key!!] = value ?: ""
                        if (it.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(read)
        }
    }

    /**
     * Stores the settings at once and returns nothing, unlike Firebase, which returns a Task.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(defaults) { defaults[key] }
        return if (value == null) FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
        else FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT)
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigValue(private val value: String, val source: Int) {
    fun asString(): String = value

    fun asBoolean(): Boolean = when (value.lowercase()) {
        "true", "1", "yes", "y", "on" -> true
        "false", "0", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
