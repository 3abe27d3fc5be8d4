/*
 * Reads, writes and observes the chosen country, stored as an ISO code in scot_prefs_name.
 * saveCountry also copies the code into the shared settings_preferences and sets the base country
 * on ModuleSingletonMaster, keeping all three in step.
 */
package com.valvador.configelec.infrastructure.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.valvador.configelec.offer.Country
import com.valvador.configelec.offer.ProductOfferId
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import livedata.StringPreferenceLiveData
import logging.Level
import logging.log
import offers.ProductOffer

class CountryPreferences(private val context: Context) {

    private val packageName = context.applicationContext.packageName

    val country: Country?
        get() {
            // A failing read is logged and treated as unsaved, so the getter returns null instead
            // of throwing.
            val countrySaved = try {
                SEPersistentData.getString(context,
                    "scot_prefs_name",
                    "country",
                    null)
            } catch (e: Exception) {
                log(Level.ERROR) { "Error reading country. Something may be wrong..." }
                null
            }
            return if (countrySaved == null) {
                null
            } else {
                // An unknown saved code falls back to Country.DEFAULT; only a missing value yields
                // null.
                Country.values().find {
                    it.getIsoCountryCode() == countrySaved
                } ?: Country.DEFAULT // saved country is not known anymore
            }
        }

    /**
     * Deduplicates base countries across all offers before dropping Elko ones and mapping each to
     * the first Country with that base, or DEFAULT, so several unmatched bases each add a DEFAULT
     * entry.
     */
    fun getCountriesFromOffers(offers: Map<ProductOfferId, ProductOffer>): List<Country> {
        return offers.values
            .flatMap {
                it.countries()
            }
            .distinct()
            .filterNot {
                it.isElko
            }.map { baseCountry ->
                Country.values().find { country ->
                    country.baseCountry == baseCountry
                } ?: Country.DEFAULT
            }
    }

    fun saveCountry(country: Country) {
        val isoCountryCode = country.baseCountry.isoCountryCode

        // save country
        SEPersistentData.putString(context,
            "scot_prefs_name",
            "country",
            isoCountryCode)

        // share country in the shared settings preferences
        SEPersistentData.putString(context,
            "settings_preferences",
            "secountry",
            isoCountryCode,
            packageName,
            true)

        // the offers read the master's country
        ModuleSingletonMaster.getInstance().country = country.baseCountry
    }

    fun getLiveData(): LiveData<Country?> {
        // Every change to the stored string re-reads country, so observers get the getter's
        // fallback rules; the string itself is ignored.
        return StringPreferenceLiveData(context,
            "scot_prefs_name",
            "country",
            ""
            ).map {
            return@map country
        }
    }

    fun requireCountry(): Country {
        // Throws IllegalStateException while no country is saved.
        return checkNotNull(country)
    }
}
