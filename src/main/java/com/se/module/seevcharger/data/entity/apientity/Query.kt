/*
 * Holds two required lists: range IDs and document type names.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json as n

data class Query(
    @n(name = "rangeIds") val rangeIds: List<String>,
    @n(name = "docTypeNames") val docTypeNames: List<String>
)
