/*
 * Top-level request body, built by FirmwareUpgradeNetworkProvider around one GetDocumentPage.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json

data class FirmwareUpgradeNetwork(
    @Json(name = "getDocumentPage") val getDocumentPage: GetDocumentPage
)
