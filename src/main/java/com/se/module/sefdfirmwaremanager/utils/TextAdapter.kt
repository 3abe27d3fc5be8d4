/*
 * RecyclerView adapter that holds one fixed text row which can be shown or hidden. Setting
 * isVisible switches the item count between one and zero and notifies position 0, so the list
 * inserts or removes the row.
 */
package com.se.module.sefdfirmwaremanager.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sefdfirmwaremanager.databinding.SefdfirmwaremanagerTextItemBinding

class TextAdapter(private val text: CharSequence) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var isVisible: Boolean = true
		set(value) {
			// Skipping equal values means a notification is sent only when the count really
			// changes.
			if (value != field) {
				field = value

				if (value) {
					notifyItemInserted(0) //0 is the position of the text.


				} else {
					notifyItemRemoved(0) //0 is the position of the text.

				}
			}
		}

	override fun getItemCount(): Int {
		return if (isVisible) {
			1 //We have one item
		} else {
			0 //We have no items
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		val inflater = LayoutInflater.from(parent.context)
		val binding =
			SefdfirmwaremanagerTextItemBinding.inflate(inflater, parent, false)
		// The text is set when the view is created, so onBindViewHolder has nothing left to do.
		binding.text.text = text
		return object : RecyclerView.ViewHolder(binding.root) {}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
	}
}
