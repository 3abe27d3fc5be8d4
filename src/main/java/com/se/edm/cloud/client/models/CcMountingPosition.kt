package com.se.edm.cloud.client.models

import fb.g

data class CcMountingPosition (

    @g(name = "position")
    val position: Position? = null,

    @g(name = "dataPointId")
    val dataPointId: String? = null
) {

    /**
     * Separate from PowerFeed, though both hold TOP and BOTTOM.
     */
    enum class Position(s: String) {
        @g(name = "TOP") top("TOP"), @g(name = "BOTTOM") bottom("BOTTOM");
    }
}
