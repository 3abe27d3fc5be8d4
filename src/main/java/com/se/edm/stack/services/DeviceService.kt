package com.se.edm.stack.services

import com.se.edm.bridge.client.apis.BridgeClient
import com.se.edm.stack.models.MetadataObject

/** The device the stack talks to: its identity, cached, and the session token. */
class DeviceService(private val containerAccessor: ContainerAccessor, private val bridgeClient: BridgeClient) {
    var token: String? = null

    suspend fun refreshDevice() {
        containerAccessor.fetch(null, MetadataObject::class) {
            val metadata = bridgeClient.getMetadata()
            MetadataObject(metadata.id, metadata)
        }
    }
}
