package g8

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.valvador.configelec.offer.Category

/** A tile of the home: name, icon, place, the countries that have it, and the categories that show it. */
interface OfferDefinition {
    val timeout: Int

    @get:StringRes
    val name: Int

    @get:DrawableRes
    val icon: Int
    val sortOrder: Int
    val countries: List<BaseOffer.BaseCountry>

    fun create(context: Context)

    fun isVisible(category: Category): Boolean
}
