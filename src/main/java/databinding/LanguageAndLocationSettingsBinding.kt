/*
 * Wraps the language_and_location_settings view and its two selector rows, each a
 * SettingsSelectorBinding over an included view found by id. Every view is looked up once, at
 * construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.valvador.ConfigElec.R

/** The views of layout/language_and_location_settings. */
class LanguageAndLocationSettingsBinding private constructor(val root: View) {
    var lifecycleOwner: LifecycleOwner? = null
    val semaActionBar: Toolbar = root.findViewById(R.id.semaActionBar)
    val bottomSheet: View = root.findViewById(R.id.bottomSheet)
    /**
     * Both selectors share one row layout and are told apart only by their ids.
     */
    val languageSelector = SettingsSelectorBinding(root.findViewById(R.id.languageSelector))
    val countrySelector = SettingsSelectorBinding(root.findViewById(R.id.countrySelector))
    val languageDescription: TextView = root.findViewById(R.id.languageDescription)
    val locationDescription: TextView = root.findViewById(R.id.locationDescription)

    companion object {
        // With attachToParent true, inflate returns the parent, which then serves as root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LanguageAndLocationSettingsBinding(inflater.inflate(R.layout.language_and_location_settings, parent, attachToParent))
    }
}

/** A selector row (layout/settings_selector): the value chosen and the button that changes it. */
class SettingsSelectorBinding(val root: View) {
    val button: View = root.findViewById(R.id.selectorButton)
    private val labelView: TextView = root.findViewById(R.id.selectorLabel)
    /**
     * Reads null when the text is null, and setting null clears the text.
     */
    var label: String?
        get() = labelView.text?.toString()
        set(value) {
            labelView.text = value
        }
}
