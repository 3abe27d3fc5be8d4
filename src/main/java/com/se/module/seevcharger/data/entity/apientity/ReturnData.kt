/*
 * Carries document counts, always present, and documents, which may be null.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json as n

data class ReturnData(
    @n(name = "documentCounts") val documentCounts: DocumentCounts,
    @n(name = "documents") val documents: Documents?
)
