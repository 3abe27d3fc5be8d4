/*
 * Holds a document's reference, revision and file list from matching JSON keys.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class DocDetailsReturn(
    @Json(name = "reference")
    val reference: String,
    @Json(name = "revision")
    val revision: String,
    @Json(name = "files")
    val files: FileList
)
