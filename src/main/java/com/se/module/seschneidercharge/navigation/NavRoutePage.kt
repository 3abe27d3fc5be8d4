/*
 * Lists every page the module can route to. StepCoordinatorViewModel returns a constant's name as
 * the next route, so each name also serves as a route string, and renaming a constant changes that
 * route.
 */
package com.se.module.seschneidercharge.navigation

enum class NavRoutePage {
    CHARGER_SELECTION_DEMO,

    //Commissioning
    CONNECTION,
    WIFI_SCAN_QR_CODE,
    TUTORIAL_ONE,
    TUTORIAL_TWO,
    DEVICE,
    HOMEPAGE,
    EDIT_PRODUCT_INFO,
    ELECTRICAL,
    PRO_ELECTRICAL,
    END_OF_COMMISSIONING,
    ENERGY,
    PRO_POWER_MANAGEMENT,
    FIRMWARE_CHECK_UP,
    FIRMWARE_UPGRADE_UPDATE,
    HANDOVER,
    LOGIN,
    NETWORK,
    PIN_DEFINITION,
    RESET_PIN,
    APPLY_SETTINGS,
    /**
     * Not part of any workflow list; validateStep returns it once the last page of the current
     * workflow has been passed.
     */
    RESTART,
    SCAN_QR_CODE,
    SUPERVISION,
    SUPERVISION_DEFAULT,
    WIFI_DETECTION,
    PRO_DHCP_IP_SETTINGS,
    PRO_AUTH_AND_BADGES,
    CERTIFICATES_UPLOAD,
    PRO_BADGES_LIST,
    PRO_ADD_BADGES,

    //Pro Profile
    PRO_RESET_CONFIG,
    PRO_RESET_PIN_BY_QR,
    PRO_RESET_PIN_SCAN_QR_CODE,
    PRO_CHOOSE_COMMISSIONING_TYPE,
    PRO_SITE_MANAGEMENT,
    PRO_DEVICE_LIST,
    PRO_EVCE,
}
