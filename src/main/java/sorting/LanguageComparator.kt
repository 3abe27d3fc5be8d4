package sorting

import com.se.module.seesetuptoolkit.offer.LanguageEnum

/**
 * Languages with a country before those without, so that a system locale matches its regional
 * language ("pt-BR") before the plain one ("pt").
 */
class LanguageComparator : Comparator<LanguageEnum> {
    override fun compare(a: LanguageEnum, b: LanguageEnum): Int =
        b.locale.country.isNotEmpty().compareTo(a.locale.country.isNotEmpty())
}
