package com.se.module.semodulemanager.bus.message

import com.se.module.semodulemanager.model.SEModule

/**
 * One message on the bus: its subject, the module that sent it (null for replies sent by the bus)
 * and its data.
 */
open class SEBusMessage @JvmOverloads constructor(
    val subject: String,
    val publisher: SEModule?,
    val data: Map<String, Any?> = emptyMap()
) {
    override fun toString(): String =
        "SEBusMessage(subject=$subject, publisher=${publisher?.moduleInfo?.name}, data=$data)"
}
