/*
 * Wraps a GetDocDetailsByRef payload under the JSON key getDocDetailsByRef.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class FirmwareReferencesNetwork(@Json(name = "getDocDetailsByRef") val getDocDetailsByRef: GetDocDetailsByRef)
