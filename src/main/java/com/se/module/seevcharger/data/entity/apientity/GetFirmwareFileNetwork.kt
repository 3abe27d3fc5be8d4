/*
 * Outer response envelope whose getDocDetailsByRefResponse key holds the document-details result.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class GetFirmwareFileNetwork(@Json(name = "getDocDetailsByRefResponse") val response : GetDocDetailsByRefResponse)
