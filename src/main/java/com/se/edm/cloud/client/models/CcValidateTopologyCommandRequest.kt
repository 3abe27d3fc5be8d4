package com.se.edm.cloud.client.models

import fb.g

/**
 * metadata is an Array, so the data-class equals and hashCode compare it by reference, not by
 * contents.
 */
data class CcValidateTopologyCommandRequest(

    @g(name = "type")
    val type: Type,

    @g(name = "metadata")
    val metadata: Array<CcMetadataEntryWeb>?
) {

    /**
     * VALIDATE
     *
     * Values: validate
     */
    enum class Type(value: String) {
        @g(name = "VALIDATE")
        validate(value = "VALIDATE")
    }
}
