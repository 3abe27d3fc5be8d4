/*
 * Access to the device's embedded server settings through the object cache: a one-off fetch, or a
 * flow kept fresh by the refresh service. Both load through the REST client.
 */
package com.se.edm.stack.services

import com.se.edm.bridge.client.apis.BridgeClient
import com.se.edm.bridge.client.models.Settings
import com.se.edm.stack.models.SettingsObject
import com.se.edm.stack.models.Subscribable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The device's embedded server: its settings (cached) and its REST client. */
interface ServerServices {
    /**
     * Also used directly for calls that bypass the cache.
     */
    val bridgeClient: BridgeClient

    suspend fun fetchSettings(id: String): Settings

    /** The settings, fetched again each time their time to live ends. */
    fun subscribeSettings(subscribable: Subscribable, id: String): Flow<Settings>
}

/**
 * Dependencies come from Koin on first use.
 */
class ServerServicesImpl : ServerServices, KoinComponent {
    /**
     * Each implementation builds its own REST client.
     */
    override val bridgeClient = BridgeClient()
    /**
     * The cache that both settings paths go through.
     */
    private val containerAccessor: ContainerAccessor by inject()
    private val refreshService: RefreshService by inject()

    override suspend fun fetchSettings(id: String): Settings =
        containerAccessor.fetch(id, SettingsObject::class) { SettingsObject(bridgeClient.getSettings(id)) }.settings

    override fun subscribeSettings(subscribable: Subscribable, id: String): Flow<Settings> =
        refreshService.subscribe(subscribable, id, SettingsObject::class) { name ->
            containerAccessor.fetch(name, SettingsObject::class) { SettingsObject(bridgeClient.getSettings(name)) }
        }.map { it.settings }
}
