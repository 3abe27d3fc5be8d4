/*
 * Holds the getDocumentPageResponse payload as its single required, non-null property.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json as n

data class GetFirmwareUpgradeNetwork(
    @n(name = "getDocumentPageResponse") val getDocumentPageResponse: GetDocumentPageResponse
)
