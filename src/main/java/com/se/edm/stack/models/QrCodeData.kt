package com.se.edm.stack.models

import com.polidea.rxandroidble2.scan.ScanResult
import com.se.edm.stack.models.enums.BleScanStep

data class QrCodeData(
    val qrCodeUrl: String,
    val serial: String,
    val id: String,
    val devType: String?,
    val provisioning: String?,
    val ref: Int,
    val checksum: Int
)

/** One step of a list scan: its start or end (status), or a device found (scanResult). */
data class ScanResultInformation(
    val device: String?,
    val status: BleScanStep? = null,
    val scanResult: ScanResult? = null
) {
    constructor(deviceType: String, scanResult: ScanResult) : this(deviceType, BleScanStep.SCAN_RESULT, scanResult)
}
