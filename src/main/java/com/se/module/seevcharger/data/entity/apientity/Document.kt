/*
 * One document entry with reference, revision and files; hasPreviousVersion defaults to null,
 * distinct from false.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class Document(
    @Json(name = "reference")
    val reference: String,
    @Json(name = "revision")
    val revision: String,
    @Json(name = "hasPreviousVersion")
    val hasPreviousVersion: Boolean? = null,
    @Json(name = "files")
    val files: Files
)
