/*
 * Lists the countries parsed from the bundled "countries" asset and lets the user pick one. If the
 * country code saved in the module preferences matches a parsed entry, QuickSettingsBleActivity is
 * started at once with that country as the "country" extra. Otherwise the pick goes through
 * CountryItemClickListener on the list. The header hides back and shows help, and tapping help
 * opens a dialog.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import base.CountryItemClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import assets.AssetReader
import com.se.module.sesolar.R
import com.se.module.sesolar.SESolarModule
import com.se.module.sesolar.databinding.SesolarActivityCountrySelectionBinding
import com.solrivex.parser.model.CountryModel
import repository.CountryRepository
import wa.BleHeaderHandler
import handlers.CountryHandler

/**
 * Country Selection activity
 *
 * @see CountryRepository
 *
 */
class CountrySelectionBleActivity : BaseActivity(), CountryHandler.CountrySelectedCallback,
    BleHeaderHandler.HelpCallback {

    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val seSunSpecRegisterDescEnumBinding: SesolarActivityCountrySelectionBinding =
            DataBindingUtil.setContentView(this, R.layout.sesolar_activity_country_selection)
        // The handler drives header visibility, and this activity receives its selection and help
        // callbacks.
        val handler = CountryHandler(this)
        seSunSpecRegisterDescEnumBinding.handler = handler
        handler.backVisible.set(false)
        handler.helpVisible.set(true)

        handler.listener = this

        findViewById<TextView>(R.id.headerTextView).setText(R.string.sesolar_select_country_region)

        // Reads the asset as raw bytes, which are decoded as UTF-8 below before parsing.
        val jsonStr = AssetReader.readAsset(this, "countries")
        // Lazily create the shared repository instance
        if (CountryRepository.instance == null) {
            CountryRepository.instance = CountryRepository()
        }
        // The same list backs both the adapter and the click listener, so list positions line up
        // between them.
        val countries: ArrayList<CountryModel> =
            CountryRepository.instance!!.parseCountries(
                String(jsonStr, Charsets.UTF_8)
            )

        findViewById<ListView>(R.id.countriesListView).adapter =
            CountryAdapter(this, countries)

        // solarPreferences may be null; then countryCode is null and matches only an entry whose
        // isoCode is null.
        val countryCode = SESolarModule.solarPreferences?.getCountryCode()
        var selectedCountry = countries.firstOrNull { country ->
            country.isoCode == countryCode
        }

        // Starting the next screen does not finish this one, so the list is still set up below and
        // back navigation returns here.
        selectedCountry?.let {
            with(Intent(this, QuickSettingsBleActivity::class.java)) {
                putExtra("country", selectedCountry)
                startActivity(this)
            }
        }


        findViewById<ListView>(R.id.countriesListView)?.apply {
            onItemClickListener = CountryItemClickListener(
                countries,
                this@CountrySelectionBleActivity
            )
        }
    }

    /**
     * Adapter over the parsed list, where each item id is simply its position.
     */
    class CountryAdapter(val context: Context, val countries: ArrayList<CountryModel>) : BaseAdapter() {
        override fun getCount(): Int {
            return countries.size
        }

        override fun getItem(position: Int): Any {
            return countries[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a row only when no recycled view is given, then sets only the title to the
         * country name.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var rowView = convertView
            if (rowView == null) {
                rowView =
                    inflater.inflate(
                        R.layout.sesolar_list_country_selection_item,
                        parent,
                        false
                    )
            }
            rowView?.findViewById<TextView>(R.id.titleTextView)?.text =
                countries[position].name
            return rowView
        }
    }


    /**
     * Back presses are routed to goBack rather than the default handling.
     */
    override fun onBackPressed() {
        goBack()
    }

    /**
     * The dialog is posted through the help icon's view, so it is shown later on the UI thread
     * rather than inside the click callback.
     */
    override fun onHelpClicked() {
        findViewById<ImageView>(R.id.iv_help_header).post {
            android.app.AlertDialog.Builder(this).setMessage(R.string.sesolar_help_text).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
