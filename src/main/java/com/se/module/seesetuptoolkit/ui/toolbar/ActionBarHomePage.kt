/*
 * A FrameLayout whose single child is a transparent back button showing AppCompat's back arrow and
 * up description; the host supplies its action through addBackClickListener.
 */
package com.se.module.seesetuptoolkit.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton

/**
 * The toolkit's top bar with a back button.
 */
class ActionBarHomePage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val backButton = ImageButton(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        contentDescription = context.getString(androidx.appcompat.R.string.abc_action_bar_up_description)
        // A background colour of 0 is fully transparent, so only the arrow shows.
        setBackgroundColor(0)
    }

    init {
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The button holds one click listener, so each call replaces the previous one.
     */
    fun addBackClickListener(listener: () -> Unit) {
        backButton.setOnClickListener { listener() }
    }
}
