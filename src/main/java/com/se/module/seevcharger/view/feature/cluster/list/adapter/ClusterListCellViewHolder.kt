/*
 * Renders one cluster device card. The name line is a formatted resource string holding the device
 * id, and the description line combines the IP address with a type label picked from the isV3
 * flag. Instances come from createViewHolder, which inflates the card and keeps the parent's
 * context for the string lookups.
 */
package com.se.module.seevcharger.view.feature.cluster.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seevcharger.R
import com.se.module.seevcharger.databinding.SeevchargerItemClusterDeviceCardBinding
import com.se.module.seevcharger.view.model.ClusterDevice

internal class ClusterListCellViewHolder(
    private val binding: SeevchargerItemClusterDeviceCardBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindViewHolder(device: ClusterDevice) = with(binding) {
        setName(
            context.getString(R.string.seevcharger_device, device.id)
        )
        setDeviceData(
            ipAddress = device.ipAddress,
            isV3 = device.isV3
        )
    }

    private fun setDeviceData(ipAddress: String, isV3: Boolean) = with(binding) {
        // A true isV3 picks the V3 type label and false picks the other-type label; the chosen
        // resource id is resolved to text only inside the format call below.
        val deviceType = if (isV3) {
            R.string.seevcharger_V3_type_device
        } else {
            R.string.seevcharger_other_type_device
        }

        // The description format gets the IP address first and the type label second, so its
        // placeholders must take them in that order.
        deviceData.text = String.format(
            context.getString(R.string.seevcharger_device_description),
            ipAddress,
            context.getString(deviceType)
        )
    }

    private fun setName(name: String) = with(binding) {
        deviceName.text = name
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): ClusterListCellViewHolder {
            // Passing false for attachToRoot leaves it to RecyclerView to add the card to the
            // parent.
            val binding = SeevchargerItemClusterDeviceCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            val context = parent.context

            return ClusterListCellViewHolder(
                binding = binding,
                context = context,
            )
        }
    }
}
