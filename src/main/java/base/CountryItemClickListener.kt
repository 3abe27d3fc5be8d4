/*
 * Opens quick settings for the tapped country, after storing its ISO code in the module
 * preferences.
 */
package base

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.se.module.sesolar.SESolarModule
import com.solrivex.parser.model.CountryModel
import com.solrivex.view.activities.QuickSettingsBleActivity

/** A tap on a country saves its ISO code and opens quick settings with it. */
class CountryItemClickListener(private val countries: ArrayList<CountryModel>, private val activity: Activity) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes countries, so that list must be in the order the list view shows.
        val country = countries[position]
        // If solarPreferences is null, the code is not saved but quick settings still opens.
        SESolarModule.solarPreferences?.setCountryCode(country.isoCode)
        activity.startActivity(Intent(activity, QuickSettingsBleActivity::class.java).putExtra("country", country))
    }
}
