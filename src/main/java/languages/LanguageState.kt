package languages

import com.se.module.seesetuptoolkit.offer.LanguageEnum

/** The languages offered, the one stored and the one picked on screen. */
data class LanguageState(
    val languages: List<LanguageEnum>,
    val saved: LanguageEnum,
    val selected: LanguageEnum
)

/** One row of the language list. */
data class LanguageItem(
    val language: LanguageEnum,
    val text: String,
    val selected: Boolean
)
