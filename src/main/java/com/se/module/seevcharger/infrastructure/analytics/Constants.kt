/*
 * Holds the parameter keys and fixed values sent with analytics events; keys carry an se_ prefix,
 * and ANALYTICS_DATE_FORMAT is the SimpleDateFormat pattern for the date-time parameter.
 */
package com.se.module.seevcharger.infrastructure.analytics

object Constants {
    internal const val FIRMWARE_VERSION = "se_fw_version"
    internal const val SERIAL_NUMBER = "se_serial_number"
    internal const val FUNCTIONAL_MODE = "se_functional_mode"
    internal const val FUNCTIONAL_MODE_NORMAL = "NORMAL"
    internal const val FUNCTIONAL_MODE_DEMO = "DEMO"
    internal const val CONNECTION_TYPE = "se_connection_type"
    internal const val CONNECTION_TYPE_BLE = "BLE"
    internal const val CONNECTION_TYPE_WIFI = "WIFI"
    internal const val DATE_TIME = "se_date_time"
    internal const val ANALYTICS_DATE_FORMAT = "yyyyMMddHHmmss"
}
