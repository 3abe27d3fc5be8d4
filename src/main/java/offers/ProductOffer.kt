package offers

import com.se.module.seesetuptoolkit.offer.BaseOffer
import g8.OfferDefinition

/** An offer of the home's map, with the countries that have it. */
class ProductOffer(val definition: OfferDefinition) {
    fun countries(): List<BaseOffer.BaseCountry> = definition.countries
}
