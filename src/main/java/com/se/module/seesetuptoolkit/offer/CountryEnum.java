/*
 * Wraps BaseCountry values as selectable country entries for the current app flavor, keyed by ISO
 * code or "INT". The static block fills valuesPassedAsArg when the class loads, and
 * getValuesFromExistingList clears and refills it. The Elko flavor keeps only countries whose name
 * contains "ELKO"; any other flavor keeps the rest. fromCountry and fromWsKey search that shared
 * list, so they reflect whichever fill ran last. ModuleSingletonMaster must be ready before the
 * class loads, because the static block reads the flavor and, through resolveDisplayName, the
 * language preference.
 */
package com.se.module.seesetuptoolkit.offer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.se.module.seesetuptoolkit.R;
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;
import com.se.module.seesetuptoolkit.offer.BaseOffer.BaseCountry;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class CountryEnum extends SetBaseEnum{

    // key used for the "international" (default) country.
    public static final String KEY_DEFAULT = "INT";

    /**
     * A null country makes this the placeholder entry: key "INT", empty display name, and a
     * "select country" label from getDisplayLabel.
     */
    public static final CountryEnum SELECTOR = new CountryEnum(null);

    public static final List<CountryEnum> valuesPassedAsArg = new ArrayList<>();
    private static CountryEnum[] values;
    public static CountryEnum[] getValues() {
        return valuesPassedAsArg.toArray(new CountryEnum[valuesPassedAsArg.size()]);
    }
    /**
     * The previous list is discarded first, so repeated calls never accumulate entries; the list
     * is filtered by flavor exactly as in the static block.
     */
    public static CountryEnum[] getValuesFromExistingList(List<BaseCountry> existingBaseCountryList) {
        valuesPassedAsArg.clear();
        CountryEnum[] baseCountryList = new CountryEnum[existingBaseCountryList.size()];
        int cesIndex = 0;
        if(isElko()) {
            for (BaseCountry country : existingBaseCountryList) {
                if (country.name().contains("ELKO")) {
                    baseCountryList[cesIndex++] = new CountryEnum(country);
                    valuesPassedAsArg.add(new CountryEnum(country));
                }
            }
        }else{
            for (BaseCountry country : existingBaseCountryList) {
                if (!country.name().contains("ELKO")) {
                    baseCountryList[cesIndex++] = new CountryEnum(country);
                    valuesPassedAsArg.add(new CountryEnum(country));
                }
            }
        }

        values = baseCountryList;

        return valuesPassedAsArg.toArray(new CountryEnum[valuesPassedAsArg.size()]);
    }

    public static boolean isElko() {
        // Exact, case-sensitive match on the flavor name; any other value, including null, selects
        // the non-Elko set.
        return "elko".equals(ModuleSingletonMaster.getInstance().getFlavorTarget());
    }

    /**
     * This initializer sits above the static block, so it runs first; the preferences object
     * created lazily while the block builds display names is therefore kept rather than reset to
     * null.
     */
    private static UiToolkitPreferences scotPreferencesInstance = null;

    static {
        int cesIndex = 0;
        CountryEnum[] ces = new CountryEnum[BaseCountry.values().length];
        if(isElko()) {
            for (BaseCountry country : BaseCountry.values()) {
                if (country.name().contains("ELKO")) {
                    ces[cesIndex++] = new CountryEnum(country);
                    valuesPassedAsArg.add(new CountryEnum(country));
                }
            }
        }else{
            for (BaseCountry country : BaseCountry.values()) {
                if (!country.name().contains("ELKO")) {
                    ces[cesIndex++] = new CountryEnum(country);
                    valuesPassedAsArg.add(new CountryEnum(country));
                }
            }
        }
    }

    @NonNull
    private static UiToolkitPreferences scotPreferences() {
        if(scotPreferencesInstance == null) {
            scotPreferencesInstance = new UiToolkitPreferences(ModuleSingletonMaster.getInstance().getApplicationContext());
        }
        return scotPreferencesInstance;
    }

    private BaseCountry country;

    public CountryEnum(BaseCountry country) {
        super(resolveKey(country), resolveDisplayName(country));
        this.country = country;
    }

    @Override
    @NonNull
    public String getDisplayLabel() {
        // Only the placeholder has a null country.
        if (country == null) {
            return ModuleSingletonMaster.getInstance().getLokaliseContext().getString(R.string.select_settings_offer_country);
        }
        // Both defaults and any country without an ISO code show the localized "international"
        // label instead of their empty resolved name.
        if (country == BaseCountry.DEFAULT
            || TextUtils.isEmpty(country.getIsoCountryCode())
            || country==BaseCountry.ELKO_DEFAULT) {
            return ModuleSingletonMaster.getInstance().getLokaliseContext().getString(R.string.settings_offert_country_international);
        }
        // This is recomputed on each call, so it follows the current language, while the name
        // passed to the superclass was fixed at construction.
        return resolveDisplayName(country);
    }

    public String getIsoCountryCode() {
        if (country != null) {
            return country.getIsoCountryCode();
        }
        return "";
    }

    /**
     * DEFAULT always sorts after every other entry; the rest are ordered by locale-aware collation
     * of their labels, so accented names sort alphabetically rather than by character code.
     */
    public int compareTo(@NonNull CountryEnum other) {
        if (BaseCountry.DEFAULT.equals(other.country)) {
            return -1;
        }
        if (BaseCountry.DEFAULT.equals(this.country)) {
            return 1;
        }
        return Collator.getInstance().compare(this.getDisplayLabel(), other.getDisplayLabel());
    }

    public BaseCountry getBaseOfferCountry() {
        return country;
    }

// static helper
    /**
     * Resolves the CountryEnum on the base of a BaseCountry.
     */
    public static CountryEnum fromCountry(BaseCountry baseCountry) {
        for (CountryEnum value : valuesPassedAsArg) {
            if (value.country == baseCountry) {
                return value;
            }
        }
        // An unknown country falls back to the flavor's default entry, found by repeating the same
        // search.
        return fromCountry(isElko() ? BaseCountry.ELKO_DEFAULT : BaseCountry.DEFAULT);
    }

    /**
     * Resolves the CountryEnum on the base of a WsKey.
     */
    public static CountryEnum fromWsKey(String wsKey) {
        // Keys come from resolveKey, so "INT" matches the first entry built from DEFAULT or from a
        // country without an ISO code; an unmatched key returns null.
        for (CountryEnum value : valuesPassedAsArg) {
            if (value.wsKey.equals(wsKey)) {
                return value;
            }
        }
        return null;
    }

// private static helpers
    private static String resolveKey(BaseCountry baseCountry) {
        if (baseCountry == null) {
            return KEY_DEFAULT;
        }
        // For example, a country with ISO code "FR" gets key "FR", while DEFAULT or an empty code
        // gets "INT".
        if (baseCountry == BaseCountry.DEFAULT
            || TextUtils.isEmpty(baseCountry.getIsoCountryCode())) {
            return KEY_DEFAULT;
        }
        return baseCountry.getIsoCountryCode();
    }
    private static String resolveDisplayName(BaseCountry baseCountry) {
        if (baseCountry == null) {
            return "";
        }
        if (baseCountry == BaseCountry.DEFAULT
            || TextUtils.isEmpty(baseCountry.getIsoCountryCode())
            || baseCountry == BaseCountry.ELKO_DEFAULT) {
            return "";
        }
        // The name is localized using the locale of the language stored in the toolkit
        // preferences.
        return baseCountry.getDisplayName(LanguageEnum.fromWsKey(
            scotPreferences().getCurrentLanguage()).getLocale());
    }
}
