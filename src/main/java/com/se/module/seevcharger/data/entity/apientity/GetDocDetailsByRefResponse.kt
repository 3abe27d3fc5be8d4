/*
 * Maps the JSON "return" key, a Kotlin keyword, onto result.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class GetDocDetailsByRefResponse(
    @Json(name = "return") val result : DocDetailsReturn
)
