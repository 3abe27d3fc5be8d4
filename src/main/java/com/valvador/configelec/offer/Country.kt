/*
 * Wraps each shared base country constant in an enum that can be written to a Parcel, and adds
 * naming helpers. The localized name is the base country's display name in the context's first
 * configured locale, except for DEFAULT, which uses a string resource. Parceling stores only the
 * constant's name, and the CREATOR reads it back with valueOf, so writer and reader must agree on
 * enum names.
 */
package com.valvador.configelec.offer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.seevcharger.R
import java.util.Locale

enum class Country(val baseCountry: BaseOffer.BaseCountry) : Parcelable {
    AUSTRALIA(BaseOffer.BaseCountry.AUSTRALIA),
    AUSTRIA(BaseOffer.BaseCountry.AUSTRIA),
    BELGIUM(BaseOffer.BaseCountry.BELGIUM),
    BOSNIA_HERZEGOVINA(BaseOffer.BaseCountry.BOSNIA_HERZEGOVINA),
    BRAZIL(BaseOffer.BaseCountry.BRAZIL),
    BRITAIN(BaseOffer.BaseCountry.BRITAIN),
    BULGARIA(BaseOffer.BaseCountry.BULGARIA),
    CANADA(BaseOffer.BaseCountry.CANADA),
    CHINA(BaseOffer.BaseCountry.CHINA),
    CROATIA(BaseOffer.BaseCountry.CROATIA),
    CYPRUS(BaseOffer.BaseCountry.CYPRUS),
    CZECH_REPUBLIC(BaseOffer.BaseCountry.CZECH_REPUBLIC),
    DENMARK(BaseOffer.BaseCountry.DENMARK),
    EGYPT(BaseOffer.BaseCountry.EGYPT),
    ELKO_DEFAULT(BaseOffer.BaseCountry.ELKO_DEFAULT),
    ELKO_NORWEGIAN(BaseOffer.BaseCountry.ELKO_NORWEGIAN),
    EMIRATES(BaseOffer.BaseCountry.EMIRATES),
    ESTONIA(BaseOffer.BaseCountry.ESTONIA),
    FINLAND(BaseOffer.BaseCountry.FINLAND),
    FRANCE(BaseOffer.BaseCountry.FRANCE),
    GERMANY(BaseOffer.BaseCountry.GERMANY),
    GREECE(BaseOffer.BaseCountry.GREECE),
    HONG_KONG(BaseOffer.BaseCountry.HONG_KONG),
    HUNGARY(BaseOffer.BaseCountry.HUNGARY),
    INDIA(BaseOffer.BaseCountry.INDIA),
    INDONESIA(BaseOffer.BaseCountry.INDONESIA),
    IRELAND(BaseOffer.BaseCountry.IRELAND),
    ISRAEL(BaseOffer.BaseCountry.ISRAEL),
    ITALY(BaseOffer.BaseCountry.ITALY),
    LATVIA(BaseOffer.BaseCountry.LATVIA),
    LITHUANIA(BaseOffer.BaseCountry.LITHUANIA),
    MACEDONIA(BaseOffer.BaseCountry.MACEDONIA),
    MALAYSIA(BaseOffer.BaseCountry.MALAYSIA),
    MEXICO(BaseOffer.BaseCountry.MEXICO),
    MOROCCO(BaseOffer.BaseCountry.MOROCCO),
    NETHERLANDS(BaseOffer.BaseCountry.NETHERLANDS),
    NEW_ZEALAND(BaseOffer.BaseCountry.NEW_ZEALAND),
    NORWEGIAN(BaseOffer.BaseCountry.NORWEGIAN),
    PHILIPPINES(BaseOffer.BaseCountry.PHILIPPINES),
    POLAND(BaseOffer.BaseCountry.POLAND),
    PORTUGAL(BaseOffer.BaseCountry.PORTUGAL),
    ROMANIA(BaseOffer.BaseCountry.ROMANIA),
    SAUDI_ARABIA(BaseOffer.BaseCountry.SAUDI_ARABIA),
    SERBIA(BaseOffer.BaseCountry.SERBIA),
    SINGAPORE(BaseOffer.BaseCountry.SINGAPORE),
    SLOVAKIA(BaseOffer.BaseCountry.SLOVAKIA),
    SLOVENIA(BaseOffer.BaseCountry.SLOVENIA),
    SOUTH_AFRICA(BaseOffer.BaseCountry.SOUTH_AFRICA),
    SPAIN(BaseOffer.BaseCountry.SPAIN),
    SWEDEN(BaseOffer.BaseCountry.SWEDEN),
    SWITZERLAND(BaseOffer.BaseCountry.SWITZERLAND),
    TAIWAN(BaseOffer.BaseCountry.TAIWAN),
    THAILAND(BaseOffer.BaseCountry.THAILAND),
    TUNISIA(BaseOffer.BaseCountry.TUNISIA),
    TURKIYE(BaseOffer.BaseCountry.TURKIYE),
    UKRAINE(BaseOffer.BaseCountry.UKRAINE),
    UNITED_STATES(BaseOffer.BaseCountry.UNITED_STATES),
    VIETNAM(BaseOffer.BaseCountry.VIETNAM),
    /**
     * DEFAULT is the one constant whose localized name comes from a string resource rather than
     * the locale.
     */
    DEFAULT(BaseOffer.BaseCountry.DEFAULT);

    fun getLocalizedName(context: Context): String {
        // Only the first locale in the configuration's list is used; getLocales needs API level 24
        // or later.
        val currentLocale: Locale = context.resources.configuration.getLocales()[0]
        return if (this != DEFAULT) {
            baseCountry.getDisplayName(currentLocale)
        } else context.getString(R.string.settings_offert_country_international)
    }

    /**
     * Returns the base country's ISO code unchanged.
     */
    fun getIsoCountryCode(): String {
        return baseCountry.isoCountryCode
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written and flags are ignored, so renaming a constant makes older parcels
     * unreadable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(input: Parcel): Country {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // the !! throws if the parcel held a null string.
            return valueOf(input.readString()!!)
        }

        /**
         * The array slots start out null.
         */
        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
