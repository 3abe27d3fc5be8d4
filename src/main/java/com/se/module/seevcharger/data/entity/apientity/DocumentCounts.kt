/*
 * Wraps the list of per-field document counts under documentCount.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class DocumentCounts(
    @Json(name = "documentCount")
    val documentCount: List<DocumentCount>
)
