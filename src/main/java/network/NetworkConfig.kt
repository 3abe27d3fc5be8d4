package network

import com.welvibex.coap.btp.client.reference.BtpUUIDNetworkReference

/**
 * Settings of the device stack: HTTP timeouts (seconds), retries, cache lawfulness, BLE logs and
 * what a device advertises.
 */
class NetworkConfig {
    var connectTimeout: Long = 30
    var readTimeout: Long = 30
    var writeTimeout: Long = 30
    var loggingEnabled: Boolean = false
    var retryCount: Int = 1
    var lawfulnessPolicy: LawfulnessPolicy = LawfulnessPolicy.VALID_ONLY
    var disableBleLogs: Boolean = true
    var bleConfig: BleConfig = BleConfig()
}

/** ANY serves cached objects even when expired; VALID_ONLY only those within their time to live. */
enum class LawfulnessPolicy { ANY, VALID_ONLY }

/**
 * A device advertises the BTP service and manufacturer data: CRC-16 and checksum of its QR
 * reference (little endian, 2 bytes each) followed by its device type in ASCII.
 */
class BleConfig(
    val serviceUuid: String = BtpUUIDNetworkReference.COAP_BTP_PRIMARY_SERVICE_UUID.uuidString,
    val manufacturerId: Int = 0xFFFF
)
