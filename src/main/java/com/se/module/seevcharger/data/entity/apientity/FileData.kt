/*
 * One file's extension, name, Long size and id; downloadLink and md5Sum default to null when
 * absent.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class FileData(
    @Json(name = "extension")
    val extension: String,
    @Json(name = "filename")
    val filename: String,
    @Json(name = "size")
    val size: Long,
    @Json(name = "downloadLink")
    val downloadLink: String? = null,
    @Json(name = "md5Sum")
    val md5Sum: String? = null,
    @Json(name = "id")
    val id: String
)
