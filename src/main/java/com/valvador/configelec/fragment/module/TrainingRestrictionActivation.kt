package com.valvador.configelec.fragment.module

import android.content.Context

class TrainingRestrictionActivation(private val context: Context) {

    // Training restrictions are currently always disabled
    private val isSupportedLazy = lazy {
        false
    }

    /**
     * The lazy block is evaluated on first access only; since it returns false, this is always
     * false.
     */
    val isSupported: Boolean by isSupportedLazy

}
