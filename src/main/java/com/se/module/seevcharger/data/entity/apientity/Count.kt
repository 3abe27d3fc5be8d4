/*
 * Holds one JSON count entry carrying a number of documents.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class Count(
    @Json(name = "numberOfDocs")
    val numberOfDocs: Int
)
