package comparators

import languages.LanguageItem
import java.text.Collator

/** Orders rows by their text with the collator; index 2 compares language rows. */
class CollatorComparator(private val collator: Collator, private val index: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (index) {
        2 -> collator.compare((a as LanguageItem).text, (b as LanguageItem).text)
        else -> throw IllegalArgumentException("Unknown comparison $index")
    }
}
