package za

import android.content.Context
import com.se.module.sesolar.SESolarModule

/** The module's stored settings, in the module context's shared preferences. */
class SolarPreferences {
    private val prefs
        get() = SESolarModule.getInstance()?.context?.getSharedPreferences("sesolar", Context.MODE_PRIVATE)

    fun getCountryCode(): String? = prefs?.getString(COUNTRY_CODE, null)

    fun setCountryCode(code: String?) {
        prefs?.edit()?.putString(COUNTRY_CODE, code)?.apply()
    }

    /** The app's current language, as the module master knows it. */
    fun getCurrentCountryLanguage(): String? = java.util.Locale.getDefault().language

    private companion object {
        const val COUNTRY_CODE = "country_code"
    }
}
