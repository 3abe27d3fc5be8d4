/*
 * Pairs a TOP or BOTTOM position with a data point identifier. Both default to null, so
 * CcMountingPosition() is valid.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

data class CcMountingPosition (

    @Json(name = "position")
    val position: Position? = null,

    @Json(name = "dataPointId")
    val dataPointId: String? = null
) {

    enum class Position(value: String) {
        @Json(name = "TOP") top("TOP"), @Json(name = "BOTTOM") bottom("BOTTOM");
    }
}
