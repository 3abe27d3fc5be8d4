/*
 * Wraps the display beans read from the JSON displayBean key.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class Display(
    @Json(name = "displayBean")
    val displayBean: List<DisplayBean>
)
