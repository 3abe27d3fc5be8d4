/*
 * Pairs a field name with its list of document counts.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class DocumentCount(
    @Json(name = "field")
    val field: String,
    @Json(name = "count")
    val count: List<Count>
)
