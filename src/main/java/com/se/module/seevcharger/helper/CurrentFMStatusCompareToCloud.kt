package com.se.module.seevcharger.helper

/** How the charger's firmware compares with the versions the cloud serves. */
enum class CurrentFMStatusCompareToCloud {
    OBSOLETE, NO_FWS_FROM_CLOUD, UP_TO_DATE
}
