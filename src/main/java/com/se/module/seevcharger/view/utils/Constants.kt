package com.se.module.seevcharger.view.utils

import com.se.module.seevcharger.view.model.Version

object Constants {
    /** Oldest charger firmware that takes the advanced TIC (tele-information) input. */
    val MINIMUM_FW_VERSION_ADVANCED_TIC = Version("1.4.0")
}
