/*
 * Checked exception carrying a reason for a BLE setup failure, such as a missing permission, an
 * unsupported or disabled adapter, or GPS being off, taken from the constructor argument.
 */
package com.solrivex.ble.exceptions;

public class BleCommunicationException extends Exception {
    public ExceptionType exceptionType = ExceptionType.BLE_NO_ERROR;

    public enum ExceptionType {
        BLE_NO_ERROR,
        BLE_INVALID_DEVICE,
        BLE_LOCATION_ACCESS_REQUIRED,
        BLE_CONNECT_ACCESS_REQUIRED,
        BLE_NOT_SUPPORTED,
        BLE_ADAPTER_NOT_ENABLED,
        GPS_NOT_ENABLED
    }

    public BleCommunicationException(ExceptionType type) {
        exceptionType = type;
    }
}
