/*
 * Shows grid codes as radio buttons with the selection held here rather than in the buttons: each
 * bind checks only the selected row, and a click moves the selection, refreshes the old and new
 * rows and passes the chosen code to the listener.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seprosumersolarsystem.R
import com.se.module.seprosumersolarsystem.nam.ui.configuration.listener.ItemClickListener
import com.se.module.seprosumersolarsystem.nam.util.EnumTextModel

/** The grid codes of the step schema, one choice at a time; a code with a known text shows that text. */
class GridAdapter(
    private val gridCodes: MutableList<String>,
    private val enumTexts: ArrayList<EnumTextModel>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<GridAdapter.ViewHolder>() {

    /**
     * -1 while nothing is chosen.
     */
    private var selected = -1

    class ViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.seprosumersolarsystem_item_grid_code, parent, false) as RadioButton
    )

    override fun getItemCount() = gridCodes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val code = gridCodes[position]
        holder.button.text = enumTexts.firstOrNull { it.enumValue == code }?.text ?: code
        // Set on each bind, so a recycled button drops the check of the row it showed before.
        holder.button.isChecked = position == selected
        holder.button.setOnClickListener {
            val previous = selected
            // Read at click time, as the bind-time position can be stale.
            selected = holder.bindingAdapterPosition
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selected)
            listener.onItemClick(gridCodes[selected])
        }
    }
}
