/*
 * A settings row whose title is fixed from XML and whose value is set from code.
 */
package com.se.module.seevcharger.view.utils.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.se.module.seevcharger.R

/** A row of a settings screen: its title and the current value; tapping it opens the setting. */
class ItemTitleValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.seevcharger_item_title_value, this, true)
        // The title comes from the view's XML attribute, and the array must be recycled once it
        // has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleValue)
        findViewById<TextView>(R.id.item_title).text =
            attributes.getString(R.styleable.ItemTitleValue_item_title_value_title)
        attributes.recycle()
    }

    fun setValue(value: String) {
        // Overwrites whatever value was shown and leaves the title untouched.
        findViewById<TextView>(R.id.item_value).text = value
    }
}
