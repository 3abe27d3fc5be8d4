/*
 * Parameters for fetching one document by reference: scope, locale, reference string and requested
 * version.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class GetDocDetailsByRef(
    @Json(name = "scope") val scope: Scope,
    @Json(name = "locale") val locale: Locale,
    @Json(name = "docReference") val reference:String,
    @Json(name = "version") val version: Int,
)
