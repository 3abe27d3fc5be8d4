/*
 * Holds one read-only list of BaseOffer.BaseCountry values naming the countries this module
 * supports.
 */
package com.se.module.seevcharger.module

import com.se.module.seesetuptoolkit.offer.BaseOffer

object Offer {
    /**
     * Entries keep the order written here rather than alphabetical order, so anything that reads
     * them by position sees this exact sequence. DEFAULT sits last, after every named country.
     * Adding a country means appending a BaseCountry constant that must already exist in
     * BaseOffer.
     */
    val supportedCountries = listOf(
        BaseOffer.BaseCountry.AUSTRALIA,
        BaseOffer.BaseCountry.AUSTRIA,
        BaseOffer.BaseCountry.BELGIUM,
        BaseOffer.BaseCountry.BRAZIL,
        BaseOffer.BaseCountry.BRITAIN,
        BaseOffer.BaseCountry.DENMARK,
        BaseOffer.BaseCountry.EMIRATES,
        BaseOffer.BaseCountry.FINLAND,
        BaseOffer.BaseCountry.FRANCE,
        BaseOffer.BaseCountry.GERMANY,
        BaseOffer.BaseCountry.IRELAND,
        BaseOffer.BaseCountry.ISRAEL,
        BaseOffer.BaseCountry.ITALY,
        BaseOffer.BaseCountry.MEXICO,
        BaseOffer.BaseCountry.NETHERLANDS,
        BaseOffer.BaseCountry.NORWEGIAN,
        BaseOffer.BaseCountry.NEW_ZEALAND,
        BaseOffer.BaseCountry.PORTUGAL,
        BaseOffer.BaseCountry.SPAIN,
        BaseOffer.BaseCountry.SWEDEN,
        BaseOffer.BaseCountry.SWITZERLAND,
        BaseOffer.BaseCountry.POLAND,
        BaseOffer.BaseCountry.HUNGARY,
        BaseOffer.BaseCountry.TURKIYE,
        BaseOffer.BaseCountry.CZECH_REPUBLIC,
        BaseOffer.BaseCountry.HONG_KONG,
        BaseOffer.BaseCountry.THAILAND,
        BaseOffer.BaseCountry.SAUDI_ARABIA,
        BaseOffer.BaseCountry.ESTONIA,
        BaseOffer.BaseCountry.LATVIA,
        BaseOffer.BaseCountry.LITHUANIA,
        BaseOffer.BaseCountry.SINGAPORE,
        BaseOffer.BaseCountry.MALAYSIA,
        BaseOffer.BaseCountry.GREECE,
        BaseOffer.BaseCountry.INDIA,
        BaseOffer.BaseCountry.BULGARIA,
        BaseOffer.BaseCountry.ROMANIA,
        BaseOffer.BaseCountry.CROATIA,
        BaseOffer.BaseCountry.VIETNAM,
        BaseOffer.BaseCountry.DEFAULT,
    )
}
