/*
 * Wraps server metadata and settings as RootObjects; SettingsObject takes its id from the
 * settings.
 */
package com.se.edm.stack.models

import com.se.edm.bridge.client.models.Metadata
import com.se.edm.bridge.client.models.Settings

class MetadataObject(id: String?, val metadata: Metadata) : RootObject(id, 60)

class SettingsObject(val settings: Settings) : RootObject(settings.id, 30)
