package com.se.module.seesetuptoolkit.offer;

import androidx.annotation.NonNull;

import java.util.Locale;

public class BaseOffer {

    /**
     * Every country an offer can name. DEFAULT (international) has an empty ISO code; ELKO_DEFAULT
     * and ELKO_NORWEGIAN have codes of their own, so that a stored code reads back as the entry it
     * was stored for.
     */
    public enum BaseCountry {
        AUSTRALIA("AU"),
        AUSTRIA("AT"),
        BELGIUM("BE"),
        BOSNIA_HERZEGOVINA("BA"),
        BRAZIL("BR"),
        BRITAIN("GB"),
        BULGARIA("BG"),
        CANADA("CA"),
        CHINA("CN"),
        CROATIA("HR"),
        CYPRUS("CY"),
        CZECH_REPUBLIC("CZ"),
        DENMARK("DK"),
        EGYPT("EG"),
        ELKO_DEFAULT("ELKO"),
        ELKO_NORWEGIAN("ELKO_NO"),
        EMIRATES("AE"),
        ESTONIA("EE"),
        FINLAND("FI"),
        FRANCE("FR"),
        GERMANY("DE"),
        GREECE("GR"),
        HONG_KONG("HK"),
        HUNGARY("HU"),
        INDIA("IN"),
        INDONESIA("ID"),
        IRELAND("IE"),
        ISRAEL("IL"),
        ITALY("IT"),
        LATVIA("LV"),
        LITHUANIA("LT"),
        MACEDONIA("MK"),
        MALAYSIA("MY"),
        MEXICO("MX"),
        MOROCCO("MA"),
        NETHERLANDS("NL"),
        NEW_ZEALAND("NZ"),
        NORWEGIAN("NO"),
        PHILIPPINES("PH"),
        POLAND("PL"),
        PORTUGAL("PT"),
        ROMANIA("RO"),
        SAUDI_ARABIA("SA"),
        SERBIA("RS"),
        SINGAPORE("SG"),
        SLOVAKIA("SK"),
        SLOVENIA("SI"),
        SOUTH_AFRICA("ZA"),
        SPAIN("ES"),
        SWEDEN("SE"),
        SWITZERLAND("CH"),
        TAIWAN("TW"),
        THAILAND("TH"),
        TUNISIA("TN"),
        TURKIYE("TR"),
        UKRAINE("UA"),
        UNITED_STATES("US"),
        VIETNAM("VN"),
        DEFAULT("");

        private final String isoCountryCode;

        BaseCountry(String isoCountryCode) {
            this.isoCountryCode = isoCountryCode;
        }

        /**
         * ISO 3166 alpha-2 code, upper case; empty for DEFAULT, "ELKO" and "ELKO_NO" for the ELKO entries.
         */
        @NonNull
        public String getIsoCountryCode() {
            return isoCountryCode;
        }

        /**
         * The country's name in the given language; empty for DEFAULT.
         */
        @NonNull
        public String getDisplayName(@NonNull Locale locale) {
            return new Locale("", isoCountryCode).getDisplayCountry(locale);
        }

        public boolean isElko() {
            return this == ELKO_DEFAULT || this == ELKO_NORWEGIAN;
        }
    }
}
