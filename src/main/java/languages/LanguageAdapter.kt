/*
 * Binds LanguageItem rows into the platform's single-choice list layout, whose root is a
 * CheckedTextView. DiffUtil matches rows by language and rebinds a row when any of its fields
 * differ, selected included. Moving the pick therefore updates only the rows it touches.
 */
package languages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The language rows, each checked when selected; a tap gives the row to onClick. */
class LanguageAdapter(private val onClick: (LanguageItem) -> Unit) :
    ListAdapter<LanguageItem, LanguageAdapter.ViewHolder>(Diff) {

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.text = item.text
        holder.view.isChecked = item.selected
        /**
         * The listener is set on each bind, so a recycled view reports the item it now shows and
         * not the one it held before.
         */
        holder.view.setOnClickListener { onClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<LanguageItem>() {
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.language == newItem.language
        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
    }
}
