package com.se.module.seprosumersolarsystem.nam.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a field's text a number of at most [intDigits] digits, a point and [decimals] digits,
 * within [min]..[max]. An edit that would leave anything else is dropped.
 */
class InputFilterMinMax(
    private val min: Double,
    private val max: Double,
    private val intDigits: Int = 3,
    private val decimals: Int = 3
) : InputFilter {
    private val pattern = Regex("\\d{0,$intDigits}(\\.\\d{0,$decimals})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toDoubleOrNull()
        return if (pattern.matches(result) && (value == null || value in min..max)) null else ""
    }
}
