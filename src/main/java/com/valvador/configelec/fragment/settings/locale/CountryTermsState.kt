/*
 * Defines four parcelable singleton states for the country terms flow, so the current state can be
 * saved in a Bundle and restored.
 */
package com.valvador.configelec.fragment.settings.locale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CountryTermsState : Parcelable {

    @Parcelize
    object NotStarted : CountryTermsState()

    @Parcelize
    object ToBeDisplayed : CountryTermsState()

    @Parcelize
    object Displayed : CountryTermsState()

    @Parcelize
    object Accepted : CountryTermsState()
}
