/*
 * Sets up Firebase Remote Config during startup, with defaults loaded from an XML resource and a
 * minimum fetch interval of one hour (3600 seconds).
 */
package com.valvador.configelec.initializers

import android.content.Context
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.valvador.ConfigElec.R
import d8.Initializer
import com.google.firebase.ktx.Firebase

class RemoteConfigInitializer : Initializer {
    
    override fun priority(): Int = 999

    override fun create(context: Context) {
        val config = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        // Neither task is awaited, so reads that happen before the defaults are applied see static
        // values, which RemoteConfig rejects.
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        config.setConfigSettingsAsync(configSettings)
    }

}
