/*
 * Carries a single field name, read from the JSON field key.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class DisplayBean(
    @Json(name = "field")
    val field: String
)
