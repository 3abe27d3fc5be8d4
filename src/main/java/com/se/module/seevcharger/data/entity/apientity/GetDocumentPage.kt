/*
 * Document-page request: scope, search query, properties to display, and document version.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class GetDocumentPage(
    @Json(name = "scope") val scope: Scope,
    @Json(name = "query") val query : Query,
    @Json(name = "display") val display : Display,
    @Json(name = "version") val version: Int
)
