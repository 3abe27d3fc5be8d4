/*
 * Keeps the app language: a wsKey stored in scot_prefs_name and a plain language code shared in
 * settings_preferences. initLanguage picks a language on first use, from the system locales or
 * English, and saveLanguage writes both values; currentLanguage calls initLanguage lazily when
 * nothing is stored. The LiveData properties re-read the stored key on each change and map it to a
 * LanguageEnum or Locale.
 */
package com.valvador.configelec.infrastructure.config

import android.content.Context
import androidx.core.app.LocaleManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.se.module.seesetuptoolkit.offer.LanguageEnum
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale
import livedata.StringPreferenceLiveData
import logging.Level
import logging.log
import sorting.LanguageComparator

class LanguagesPreferences(private val context: Context) {

    private val packageName = context.applicationContext.packageName

    fun initLanguage() {
        // FIXME: check why these locks are set
        clearLock("secountry")
        clearLock("selanguage")

        // read saved language
        var defaultLanguage = readLanguage()

        // If no language is defined, we pick one matching the system locales, or English.
        if (defaultLanguage.isEmpty()) {

            // First we check on system locale to try to match with what user has in his system.
            var systemLocales = LocaleManagerCompat.getSystemLocales(context)
            // System locales are tried in their own order and, for each, available languages in
            // LanguageComparator order; the first pair that matches wins. A locale with language
            // pt and country BR matches an available pt with no country or one with country BR,
            // but not one with country PT.
            var matchedLanguage =
                List(systemLocales.size()) { systemLocales.get(it)!! }.let { locales ->
                    val sortedLanguages = LanguageEnum.getValues().sortedWith(LanguageComparator())
                    locales.firstNotNullOfOrNull { locale ->
                        sortedLanguages.firstOrNull { available ->

                            // match on language, and on country when the available language has one
                            available.locale.language == locale.language &&
                                (available.locale.country.isEmpty() || available.locale.country == locale.country)
                        }
                    }
                }

            // If no language were found, we choose English.
            defaultLanguage = matchedLanguage?.let {
                it.wsKey
            }?: LanguageEnum.ENGLISH.wsKey

            log { "DefaultLanguage: $defaultLanguage" }
        }

        // save default language
        saveLanguage(defaultLanguage)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun saveLanguage(language: String) {

        // convert to valid lang code
        var languageCode = toLocale(language).language
        // Maps the language code from toLocale: iw becomes he and ji becomes yi, while in and any
        // other code are kept as they are.
        languageCode = when (languageCode) {
            "in" -> "in"
            "iw" -> "he"
            "ji" -> "yi"
            else -> languageCode
        }

        log { "Updating language to $languageCode" }
        log { "Language wsKey: $language" }

        // The full wsKey goes to the app's own preferences, while settings_preferences only gets
        // the language part.
        SEPersistentData.putString(context,
            "scot_prefs_name",
            "language",
            language)

        // share language in the shared settings preferences
        SEPersistentData.putString(context,
            "settings_preferences",
            "selanguage",
            languageCode,
            packageName,
            true)
    }

    val currentLanguage: String
        get() {
            // If nothing is stored, initLanguage runs once and the key is re-read; English is the
            // final fallback so the getter never returns an empty string.
            var language = readLanguage()
            if (language.isEmpty()) {
                log { "Default language not set. Need to be initialized..." }
                initLanguage()
                language = readLanguage()
            }
            if (language.isEmpty()) {
                log { "Language still not set. Using English..." }
                language = LanguageEnum.ENGLISH.wsKey
            }
            return language
        }

    val currentLanguageEnum: LanguageEnum
        get() = currentLanguage.let { LanguageEnum.fromWsKey(it) }

    val languageLiveData: LiveData<LanguageEnum>
        get() {
            return StringPreferenceLiveData(context,
                "scot_prefs_name",
                "language",
                ""
                ).map {
                return@map currentLanguageEnum
            }
        }

    private fun toLocale(language: String?): Locale {
        // Splits a key such as pt-rBR into language pt and country BR; a key without -r gives an
        // empty country. A null argument throws.
        val split = language!!.split("-r".toRegex(), 2).toTypedArray()

        // Arabic is mapped to the ar-MA locale
        return if (language == "ar") {
            Locale("ar", "MA")
        } else {
            Locale(split[0], if (split.size >= 2) split[1] else "")
        }
    }

    val localeLiveData: LiveData<Locale>
        get() = languageLiveData.map {
            return@map toLocale(it.wsKey)
        }

    /**
     * Both a missing value and a value of the wrong type read as an empty string, which callers
     * treat as unset.
     */
    private fun readLanguage() = try {
        SEPersistentData.getString(context, "scot_prefs_name", "language", null) ?: ""
    } catch (e: ClassCastException) {
        log(Level.ERROR) { "Error reading language. Something may be wrong..." }
        ""
    }

    /**
     * Only a lock value that is not a string is removed; a readable string lock or no lock leaves
     * the preferences unchanged.
     */
    private fun clearLock(key: String) {
        val lock = "${key}_wlock"

        val sharedPreferences = context.getSharedPreferences(
            "settings_preferences", Context.MODE_PRIVATE)
        try {
            sharedPreferences.getString(lock, null)
        } catch (ex: ClassCastException) {
            log(Level.ERROR) { "Error reading $lock. Something may be wrong..." }

            // remove invalid field (if the field has been corrupted)
            sharedPreferences.edit().remove(lock).apply()
        }
    }

}
