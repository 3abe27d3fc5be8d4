/*
 * Feeds cluster devices to a RecyclerView. The list adapter diffs each submitted list against the
 * previous one, so only rows that are added, removed or changed are rebound, and each row is drawn
 * by a cell view holder.
 */
package com.se.module.seevcharger.view.feature.cluster.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.se.module.seevcharger.view.model.ClusterDevice

internal class ClusterListAdapter : ListAdapter<ClusterDevice, ClusterListCellViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ClusterListCellViewHolder, position: Int) {
        val device = currentList[position]
        holder.onBindViewHolder(device = device)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterListCellViewHolder =
        ClusterListCellViewHolder.createViewHolder(parent)

    class DiffCallback : DiffUtil.ItemCallback<ClusterDevice>() {
        // Rows are matched by IP address, so a device keeps its row across updates as long as its
        // address stays the same.
        override fun areItemsTheSame(oldItem: ClusterDevice, newItem: ClusterDevice): Boolean {
            return oldItem.ipAddress == newItem.ipAddress
        }

        // Relies on ClusterDevice equality, so a matched row is rebound only when that comparison
        // reports a difference.
        override fun areContentsTheSame(oldItem: ClusterDevice, newItem: ClusterDevice): Boolean {
            return oldItem == newItem
        }
    }
}
