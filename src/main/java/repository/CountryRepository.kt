/*
 * Turns the countries JSON text into CountryModel objects, one per array element, in array order.
 */
package repository

import com.solrivex.parser.model.CountryModel
import org.json.JSONArray

/** Parses the countries asset: a JSON array of {countryId, name, isoCode, phoneCode}. */
class CountryRepository {
    fun parseCountries(json: String): ArrayList<CountryModel> {
        val array = JSONArray(json)
        return ArrayList((0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            CountryModel().apply {
                countryId = o.getInt("countryId")
                name = o.getString("name")
                isoCode = o.getString("isoCode")
                // phoneCode is optional and an element without it gets -1, whereas a missing
                // countryId, name or isoCode throws a JSONException.
                phoneCode = o.optInt("phoneCode", -1)
            }
        })
    }

    companion object {
        var instance: CountryRepository? = null
    }
}
