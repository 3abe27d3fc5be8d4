/*
 * The screens' top bar, built from its own layout. The title comes from XML, and code toggles the
 * loading mark and wires the back arrow.
 */
package com.se.module.seevcharger.view.utils.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.se.module.seevcharger.R

/** The module's screen bar: back arrow, title, and a progress mark while loading. */
class SeEvActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.seevcharger_action_bar, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SeEvActionBar)
        findViewById<TextView>(R.id.action_bar_title).text =
            attributes.getString(R.styleable.SeEvActionBar_se_ev_action_bar_title)
        attributes.recycle()
    }

    fun setShowLoading(showLoading: Boolean) {
        // isVisible false makes the mark GONE, so it takes no room in the bar.
        findViewById<View>(R.id.action_bar_loading).isVisible = showLoading
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        // Replaces any earlier back listener, since a view holds only one.
        findViewById<View>(R.id.action_bar_back).setOnClickListener(listener)
    }
}
