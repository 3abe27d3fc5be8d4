package com.se.module.seschneidercharge.toolkit.modulesingletoninterface

import com.se.module.seschneidercharge.ui.ChargerType

/** What the host tells the module when it opens it. */
data class SchneiderChargeModuleData(
    val chargerType: ChargerType,
    val isDemoMode: Boolean
)
