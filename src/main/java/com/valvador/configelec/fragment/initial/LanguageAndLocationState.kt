/*
 * Models the state of a language and location screen as a Parcelable sealed class so it can be
 * saved and restored. The two singletons carry no data and write one placeholder int. Fetched
 * writes its countries, list and terms state in a fixed order that its CREATOR reads back in the
 * same order. hasCountryChanged compares the detected and selected country of a Fetched state.
 */
package com.valvador.configelec.fragment.initial

import android.os.Parcel
import android.os.Parcelable
import com.valvador.configelec.offer.Country

sealed class LanguageAndLocationState : Parcelable {

    object NotStarted : LanguageAndLocationState() {
        override fun describeContents() = 0
        /**
         * Writes one int that createFromParcel reads and discards before returning the same
         * instance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotStarted> {
            override fun createFromParcel(parcel: Parcel): NotStarted {
                parcel.readInt()
                return NotStarted
            }
            override fun newArray(size: Int) = arrayOfNulls<NotStarted>(size)
        }
    }

    data class Fetched(
        val country: Country?,
        val selectedCountry: Country?,
        val supportedCountries: List<Country>,
        val termsState: LanguageAndLocationTermsState
    ) : LanguageAndLocationState(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each nullable country is prefixed by a flag, 0 for null and 1 before its fields; the
            // reader tests only for 0.
            if (country == null) dest.writeInt(0) else {
                dest.writeInt(1)
                country.writeToParcel(dest, flags)
            }
            if (selectedCountry == null) dest.writeInt(0) else {
                dest.writeInt(1)
                selectedCountry.writeToParcel(dest, flags)
            }
            // The size comes first so the reader knows how many countries follow; an empty list
            // writes just 0.
            dest.writeInt(supportedCountries.size)
            supportedCountries.forEach { it.writeToParcel(dest, flags) }
            dest.writeParcelable(termsState, flags)
        }

        companion object CREATOR : Parcelable.Creator<Fetched> {
            override fun createFromParcel(parcel: Parcel): Fetched {
                val country =
                    if (parcel.readInt() == 0) null
                    else Country.CREATOR.createFromParcel(parcel)
                val selectedCountry =
                    if (parcel.readInt() == 0) null
                    else Country.CREATOR.createFromParcel(parcel)
                val supportedCountriesSize = parcel.readInt()
                val supportedCountries = mutableListOf<Country>()
                repeat(supportedCountriesSize) {
                    val tmpOffer = Country.CREATOR.createFromParcel(parcel)
                    supportedCountries.add(tmpOffer)
                }
                // A null terms state in the parcel throws NullPointerException here.
                val termsState = parcel.readParcelable<LanguageAndLocationTermsState>(
                    Fetched::class.java.classLoader
                )!!
                return Fetched(
                    country, selectedCountry, supportedCountries, termsState
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Fetched>(size)
        }
    }

    object Terminated : LanguageAndLocationState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Terminated> {
            override fun createFromParcel(parcel: Parcel): Terminated {
                parcel.readInt()
                return Terminated
            }

            override fun newArray(size: Int) = arrayOfNulls<Terminated>(size)
        }
    }

    /**
     * True only for Fetched: country null with selectedCountry set gives true, both null gives
     * false, and other states always give false.
     */
    val hasCountryChanged get() = this is Fetched && country != selectedCountry
}
