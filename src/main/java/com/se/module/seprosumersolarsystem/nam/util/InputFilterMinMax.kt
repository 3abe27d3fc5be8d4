package com.se.module.seprosumersolarsystem.nam.util

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView

/**
 * Keeps a field's text a number of one to [intDigits] digits, a point and [decimals] digits,
 * no more than [max]. An edit that would leave anything else is dropped. A value typed key by key
 * may pass below [min] on its way; [holdsValueInRange] tells when the field may be committed.
 */
class InputFilterMinMax(
    val min: Double,
    val max: Double,
    private val intDigits: Int = 3,
    private val decimals: Int = 3
) : InputFilter {
    private val pattern = Regex("\\d{1,$intDigits}(\\.\\d{0,$decimals})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toDoubleOrNull()
        return if (pattern.matches(result) && (value == null || value <= max)) null else dest.subSequence(dstart, dend)
    }
}

/** True when the field holds a number within the range of each of its [InputFilterMinMax]. */
fun TextView.holdsValueInRange(): Boolean = text.toString().toDoubleOrNull()
    ?.let { value -> filters.filterIsInstance<InputFilterMinMax>().all { value in it.min..it.max } } ?: false
