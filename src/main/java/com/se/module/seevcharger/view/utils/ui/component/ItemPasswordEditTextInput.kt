package com.se.module.seevcharger.view.utils.ui.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** The password field of [ItemTitlePasswordInput]. */
class ItemPasswordEditTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    /** Sets the text only when it changes, so the cursor stays where the user left it. */
    fun setTextIfDifferent(value: String?) {
        if (text?.toString() != (value ?: "")) setText(value)
    }
}
