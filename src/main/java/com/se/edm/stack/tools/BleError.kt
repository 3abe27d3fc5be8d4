package com.se.edm.stack.tools

/**
 * Errors of android_client_sdk connection operations.
 */
enum class BleError {
    /**
     * This error occurs when a QR code could not be read or is not within the interface specification.
     */
    INVALID_QR_CODE,

    /**
     * Bluetooth is not available or is not supported on this smartphone. Non-functional device or failure with the BLE adapter get.
     * Note: Check this error first before trying to access BLE related functionalities.
     */
    BLE_NOT_AVAILABLE,

    /**
     * BLE is not enabled on this smartphone.
     */
    BLE_NOT_ENABLED,

    /**
     * The location service is not authorized by the user for the application's starting process.
     */
    LOCATION_NOT_GRANTED,

    /**
     * The location service is not enabled on this smartphone meaning that the GPS is not activated.
     */
    LOCATION_NOT_ENABLED,

    /**
     * The generic cause of failure for BLE operations. More information is available in the error message.
     */
    BLE_FAILURE,

    /**
     * No BLE device found with the given BLE name.
     */
    BLE_DEVICE_NOT_FOUND
}
