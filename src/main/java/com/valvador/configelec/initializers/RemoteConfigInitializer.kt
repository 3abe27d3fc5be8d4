package com.valvador.configelec.initializers

import android.content.Context
import c5.remoteConfig
import c5.remoteConfigSettings
import com.valvador.ConfigElec.R
import d8.Initializer
import p1.Firebase

class RemoteConfigInitializer : Initializer {
    
    override fun priority(): Int = 999

    override fun create(context: Context) {
        val config = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // At most one fetch per hour; cached values are served in between.
            minimumFetchIntervalInSeconds = 3600
        }
        // Not awaited, so reads made before it completes may not see these defaults.
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        config.setConfigSettingsAsync(configSettings)
    }

}
