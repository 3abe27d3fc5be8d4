/*
 * Wraps the JSON "file" array as a list of FileItem entries.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class FileList(
    @Json(name = "file") val file : List<FileItem>
)
