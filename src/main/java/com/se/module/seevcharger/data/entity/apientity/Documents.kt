/*
 * Wraps the list of documents found under the document JSON key.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class Documents(
    @Json(name = "document")
    val document: List<Document>
)
