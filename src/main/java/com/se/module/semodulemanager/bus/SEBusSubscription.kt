package com.se.module.semodulemanager.bus

import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

/**
 * Handle of one subscription, returned by SEBus.subscribe and given back to SEBus.unsubscribe.
 * It holds either a message handler or a request handler.
 */
class SEBusSubscription internal constructor(
    val subject: String,
    internal val messageHandler: SEBusMessageHandler?,
    internal val requestHandler: SEBusRequestHandler?
)
