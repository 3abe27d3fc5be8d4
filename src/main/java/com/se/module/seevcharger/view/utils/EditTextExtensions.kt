package com.se.module.seevcharger.view.utils

import android.text.InputFilter
import android.widget.EditText

/** Adds a filter after the field's own. */
fun EditText.addFilter(filter: InputFilter) {
    filters += filter
}

/** Typed or pasted characters that do not match [regex] are dropped. */
fun EditText.setAllowedCharacters(regex: Regex) {
    addFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end)
        val kept = typed.filter { regex.matches(it.toString()) }
        if (kept.length == typed.length) null else kept
    }
}
