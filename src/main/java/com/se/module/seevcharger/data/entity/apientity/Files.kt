/*
 * Same "file" array shape as FileList, but holding FileData entries.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class Files(
    @Json(name = "file") val file : List<FileData>
)
