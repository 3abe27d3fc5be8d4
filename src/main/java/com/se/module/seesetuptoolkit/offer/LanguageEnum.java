/*
 * Defines the app languages as fixed constants, each built from its resource-qualifier key. The
 * private constructor turns the key into a Locale with toLocale, builds a capitalised own-language
 * name from it with nativeName, and passes key and name to SetBaseEnum. VALUES keeps the constants
 * in declaration order. getValues hands out a copy of that table, and fromWsKey searches it,
 * falling back to ENGLISH.
 */
package com.se.module.seesetuptoolkit.offer;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The app languages. The key is the Android resource qualifier ("fr", "pt-rBR"); the label is the
 * language's own name.
 */
public class LanguageEnum extends SetBaseEnum {

    /**
     * Besides being a choice, ENGLISH is what fromWsKey returns for any key it does not know.
     */
    public static final LanguageEnum ENGLISH = new LanguageEnum("en");
    public static final LanguageEnum FRENCH = new LanguageEnum("fr");
    public static final LanguageEnum GERMAN = new LanguageEnum("de");
    public static final LanguageEnum SPANISH = new LanguageEnum("es");
    public static final LanguageEnum ITALIAN = new LanguageEnum("it");
    public static final LanguageEnum DUTCH = new LanguageEnum("nl");
    public static final LanguageEnum PORTUGUESE = new LanguageEnum("pt");
    /**
     * The "-r" separator splits this key into "pt" and "BR", giving Locale pt_BR; because the key
     * names a region, its label includes the region as well as the language.
     */
    public static final LanguageEnum PORTUGUESE_BRAZIL = new LanguageEnum("pt-rBR");
    public static final LanguageEnum DANISH = new LanguageEnum("da");
    public static final LanguageEnum SWEDISH = new LanguageEnum("sv");
    public static final LanguageEnum NORWEGIAN = new LanguageEnum("nb");
    public static final LanguageEnum FINNISH = new LanguageEnum("fi");
    public static final LanguageEnum POLISH = new LanguageEnum("pl");
    public static final LanguageEnum CZECH = new LanguageEnum("cs");
    public static final LanguageEnum SLOVAK = new LanguageEnum("sk");
    public static final LanguageEnum HUNGARIAN = new LanguageEnum("hu");
    public static final LanguageEnum ROMANIAN = new LanguageEnum("ro");
    public static final LanguageEnum BULGARIAN = new LanguageEnum("bg");
    public static final LanguageEnum CROATIAN = new LanguageEnum("hr");
    public static final LanguageEnum SLOVENIAN = new LanguageEnum("sl");
    public static final LanguageEnum SERBIAN = new LanguageEnum("sr");
    public static final LanguageEnum GREEK = new LanguageEnum("el");
    public static final LanguageEnum TURKISH = new LanguageEnum("tr");
    public static final LanguageEnum UKRAINIAN = new LanguageEnum("uk");
    public static final LanguageEnum ESTONIAN = new LanguageEnum("et");
    public static final LanguageEnum LATVIAN = new LanguageEnum("lv");
    public static final LanguageEnum LITHUANIAN = new LanguageEnum("lt");
    /**
     * Arabic is the one key toLocale handles separately: its Locale gets country MA although the
     * key has no "-r". Its label still shows the language alone, because nativeName tests the key,
     * not the locale.
     */
    public static final LanguageEnum ARABIC = new LanguageEnum("ar");
    public static final LanguageEnum HEBREW = new LanguageEnum("iw");
    public static final LanguageEnum INDONESIAN = new LanguageEnum("in");
    public static final LanguageEnum THAI = new LanguageEnum("th");
    public static final LanguageEnum VIETNAMESE = new LanguageEnum("vi");
    public static final LanguageEnum CHINESE_SIMPLIFIED = new LanguageEnum("zh-rCN");
    public static final LanguageEnum CHINESE_TRADITIONAL = new LanguageEnum("zh-rTW");

    /**
     * Must stay below every constant: static fields initialise top to bottom, so if it came first
     * it would be filled with nulls.
     */
    private static final LanguageEnum[] VALUES = {
            ENGLISH, FRENCH, GERMAN, SPANISH, ITALIAN, DUTCH, PORTUGUESE, PORTUGUESE_BRAZIL,
            DANISH, SWEDISH, NORWEGIAN, FINNISH, POLISH, CZECH, SLOVAK, HUNGARIAN, ROMANIAN,
            BULGARIAN, CROATIAN, SLOVENIAN, SERBIAN, GREEK, TURKISH, UKRAINIAN, ESTONIAN, LATVIAN,
            LITHUANIAN, ARABIC, HEBREW, INDONESIAN, THAI, VIETNAMESE, CHINESE_SIMPLIFIED,
            CHINESE_TRADITIONAL
    };

    /**
     * The Locale built from the key. For Arabic it carries country MA.
     */
    private final Locale locale;

    /**
     * Chains to the two-argument constructor so that toLocale runs once and the same Locale feeds
     * both the label and the field; a this(...) call cannot compute a local variable first.
     */
    private LanguageEnum(String wsKey) {
        this(wsKey, toLocale(wsKey));
    }

    private LanguageEnum(String wsKey, Locale locale) {
        super(wsKey, nativeName(wsKey, locale));
        this.locale = locale;
    }

    /**
     * Returns a fresh array.
     */
    @NonNull
    public static LanguageEnum[] getValues() {
        // The copy means a caller that reorders or overwrites the returned array cannot alter the
        // table that fromWsKey searches.
        return VALUES.clone();
    }

    /**
     * Exact match on the key; anything else gives ENGLISH.
     */
    @NonNull
    public static LanguageEnum fromWsKey(String wsKey) {
        // Linear search with case-sensitive equals. "FR" or "pt-BR" matches nothing and gives
        // ENGLISH. A null key also gives ENGLISH, since equals on a stored key returns false for
        // null.
        for (LanguageEnum value : VALUES) {
            if (value.wsKey.equals(wsKey)) {
                return value;
            }
        }
        return ENGLISH;
    }

    @NonNull
    public Locale getLocale() {
        return locale;
    }

    /**
     * Same rule as the app's language settings: "pt-rBR" gives pt_BR, a key without "-r" has no
     * country, and Arabic is ar_MA.
     */
    private static Locale toLocale(String wsKey) {
        // Checked before the split, because splitting "ar" would give a Locale without a country.
        if (wsKey.equals("ar")) {
            return new Locale("ar", "MA");
        }
        // The limit of 2 splits at the first "-r" only. "zh-rTW" gives ["zh", "TW"], while "fr"
        // gives ["fr"], so its country is "".
        String[] split = wsKey.split("-r", 2);
        return new Locale(split[0], split.length >= 2 ? split[1] : "");
    }

    /**
     * The language's name in itself, with the region only when the key names one.
     */
    private static String nativeName(String wsKey, Locale locale) {
        // A key with a region uses getDisplayName, which adds the country in parentheses after the
        // language. Other keys use the bare language name. Both are written in the language
        // itself.
        String name = wsKey.contains("-r") ? locale.getDisplayName(locale) : locale.getDisplayLanguage(locale);
        // When the runtime has no name for the language, the key itself becomes the label; this
        // also keeps substring away from an empty string.
        if (name.isEmpty()) {
            return wsKey;
        }
        // Upper-cases only the first character, using the language's own case rules, and keeps the
        // rest as the runtime wrote it.
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
