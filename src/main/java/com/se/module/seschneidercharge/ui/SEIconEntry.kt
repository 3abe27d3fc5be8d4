/*
 * Lists the icon keys, each constant carrying the string id stored in its id property.
 */
package com.se.module.seschneidercharge.ui

enum class SEIconEntry(val id: String) {
    HELP("help"),
    NOTIFICATION_OK_STROKE("notification_ok_stroke"),

    ONOFF_OFF("onoff_off"),

    WIFI_SIGNAL_0("wifi_signal0"),
    WIFI_SIGNAL_NOT_GOOD("wifi_signal25"),

    WIFI_SIGNAL_GOOD("wifi_signal75"),
    WIFI_SIGNAL_VERY_GOOD("wifi_signal100"),
    WIFI_NOSIGNAL("wifi_nosignal"),

    ACTION_SCAN_QR_CODE("action_scan_qrcode"),
    ELECTRICAL_FAULT("electrical_fault"),
    ACTION_REPORT2("action_report2"),

    NOTIFICATION_HISTORIC("notification_historic"),
    HOME("home"),

    NOTIFICATION_CRITICAL("notification_critical"),
    GENERAL_DANGER_FULL("general_danger_full"),
    ACTION_DELETE_CROSS("action_delete_cross"),
    /**
     * Some constant names differ from their ids, such as EDIT with "action_editor", so code that
     * looks icons up must use id rather than the constant name.
     */
    EDIT("action_editor"),
    CLOSE("action_close"),
    SMALL_CLOSE("notification_error")
}
