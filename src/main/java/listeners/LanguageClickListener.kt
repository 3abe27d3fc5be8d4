/*
 * Acts only for index 3 and ignores any other index. The choice is first saved under its wsKey,
 * then set as the AppCompat application locale and passed to the application. Only after that is
 * the screen popped.
 */
package listeners

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.infrastructure.config.LanguagesPreferences
import languages.LanguageState

/**
 * Index 3: the language screen's confirm button. Stores the picked language, makes it the app's
 * language, and goes back.
 */
class LanguageClickListener(
    private val index: Int,
    private val state: LanguageState,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            3 -> {
                // state is captured when the listener is built, so a listener made before a newer
                // pick applies the older choice.
                LanguagesPreferences(fragment.requireContext()).saveLanguage(state.selected.wsKey)
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(state.selected.locale))
                (fragment.requireActivity().application as ConfigElecApplication).useLanguage(state.selected.locale)
                fragment.findNavController().popBackStack()
            }
        }
    }
}
