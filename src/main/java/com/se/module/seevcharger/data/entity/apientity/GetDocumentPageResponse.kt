/*
 * Reads the JSON "return" object into returnData, since return is a Kotlin keyword.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class GetDocumentPageResponse(
    @Json(name = "return") val returnData : ReturnData
)
