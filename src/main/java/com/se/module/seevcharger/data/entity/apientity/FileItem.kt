/*
 * Describes one downloadable file from a JSON response: name, extension, size, download link, MD5
 * checksum and id, mapped by Moshi.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class FileItem(

    @Json(name = "extension") val extension: String,
    @Json(name = "filename") val filename: String,
    @Json(name = "size") val size: Long,
    @Json(name = "downloadLink") val downloadLink: String,
    @Json(name = "md5Sum") val md5Sum: String,
    @Json(name = "id") val id : String
)
