/*
 * Shows one firmware card per FirmwareUpdateModel in a RecyclerView and passes the card's button
 * taps back through ClickListeners. Rows are diffed by systemType, so a new list with the same
 * system types updates rows in place. Each bind sets the release text, an install button or a
 * progress indicator, and a green or orange status from isUpToDate and progress.
 */
package com.se.module.sefdfirmwaremanager

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sefdfirmwaremanager.databinding.SefdfirmwaremanagerItemFirmwareUpdateBinding
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

/**
 * language is passed to getTargetReleaseNote to choose which release note text each card shows.
 */
class FirmwareManagerAdapter(
    private val language: String,
    private val listeners: ClickListeners,
) : ListAdapter<FirmwareUpdateModel, FirmwareManagerAdapter.FirmwareSystemViewHolder>(
    ModelDiffCallback
) {

    inner class FirmwareSystemViewHolder(
        private val binding: SefdfirmwaremanagerItemFirmwareUpdateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        /**
         * The two status colors are resolved once per holder and reused on every bind.
         */
        private val green: Int =
            context.resources.getColor(R.color.seesetuptoolkit_accent, null)
        private val orange: Int =
            context.resources.getColor(R.color.seesetuptoolkit_alert_orange, null)

        /**
         * The progress indicator shows only for an item that is out of date with progress >= 0.
         * For example, progress -1 hides it and leaves the install button visible, progress 0
         * shows an indeterminate spinner, and progress 35 shows a determinate bar at 35.
         */
        fun bindTo(model: FirmwareUpdateModel) {
            // Listeners are set again on every bind because holders are recycled. Each lambda
            // captures the current model, so a listener left from an earlier bind would report
            // another item.
            bindListenersTo(model)
            val progressVisible = !model.isUpToDate && model.progress >= 0

            val strDate = FirmwareManagerUtils.getDate(context, model.releaseNote.releaseDate)
            binding.firmwareUpdateReleasedOnTitle.text =
                context.getString(R.string.fwm_released_on, strDate)
            binding.firmwareUpdatePicture.setImageResource(
                FirmwareManagerUtils.SystemType.fromString(model.systemType).icon
            )
            binding.firmwareUpdateName.setText(model.label)
            binding.firmwareUpdateDescription.text =
                FirmwareManagerUtils.getTargetReleaseNote(model.releaseNote.releaseNotes, language)
            binding.firmwareUpdateSize.text =
                FirmwareManagerUtils.getStringSizeLengthFile(context, model.releaseNote.releaseSize)
            binding.firmwareUpdateVersion.text =
                context.getString(R.string.fwm_version, model.releaseNote.version)

            val spannableString = SpannableString(context.getString(R.string.sefdfirmwaremanager_release_notes_button))
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            binding.releaseNotesButton.text = spannableString

            // The install button appears only when the item is out of date and no progress is
            // shown.
            binding.firmwareUpdateInstallButton.visibility = if (model.isUpToDate || progressVisible) View.GONE else View.VISIBLE
            binding.firmwareUpdateProgressIndicator.visibility = if (progressVisible) View.VISIBLE else View.GONE
            binding.firmwareUpdateProgressIndicatorIcon.visibility = if (progressVisible) View.VISIBLE else View.GONE
            if (progressVisible && model.progress > 0) {
                binding.firmwareUpdateProgressIndicator.isIndeterminate = false
                binding.firmwareUpdateProgressIndicator.progress = model.progress
            } else {
                binding.firmwareUpdateProgressIndicator.isIndeterminate = true
            }

            // Up-to-date items get a green tint, text and icon, and all other items get orange.
            // The chosen color is returned so the icon color can be set after the branch.
            val color = if (model.isUpToDate) {
                binding.firmwareUpdateStatusLayout.backgroundTintList = ColorStateList.valueOf(green)
                binding.firmwareUpdateStatusText.setText(R.string.fwm_uptodate)
                binding.firmwareUpdateStatusText.setTextColor(green)
                binding.firmwareUpdateStatusIcon.text = "notification_ok_wired"
                green
            } else {
                binding.firmwareUpdateStatusLayout.backgroundTintList = ColorStateList.valueOf(orange)
                binding.firmwareUpdateStatusText.setText(R.string.fwm_update_needed)
                binding.firmwareUpdateStatusText.setTextColor(orange)
                binding.firmwareUpdateStatusIcon.text = "cloud_download"
                orange
            }
            binding.firmwareUpdateStatusIcon.setTextColor(color)
        }

        private fun bindListenersTo(model: FirmwareUpdateModel) {
            binding.releaseNotesButton.setOnClickListener {
                listeners.onReleaseNotesClick(model)
            }
            binding.firmwareUpdateInstallButton.setOnClickListener {
                listeners.onUpdateClick(model)
            }
            // Tapping either progress view requests cancellation, because the install button is
            // hidden while progress is shown.
            binding.firmwareUpdateProgressIndicator.setOnClickListener {
                listeners.onCancelUpdateClick(model)
            }
            binding.firmwareUpdateProgressIndicatorIcon.setOnClickListener {
                listeners.onCancelUpdateClick(model)
            }
        }
    }

    interface ClickListeners {
        fun onReleaseNotesClick(model: FirmwareUpdateModel)
        fun onUpdateClick(model: FirmwareUpdateModel)
        fun onCancelUpdateClick(model: FirmwareUpdateModel)
    }

    /**
     * Rows count as the same item when systemType matches, so a change in progress or status
     * rebinds the existing row instead of replacing it. Contents are compared with the model's
     * equals.
     */
    object ModelDiffCallback : DiffUtil.ItemCallback<FirmwareUpdateModel>() {
        override fun areItemsTheSame(
            oldItem: FirmwareUpdateModel,
            newItem: FirmwareUpdateModel,
        ) = oldItem.systemType == newItem.systemType

        override fun areContentsTheSame(
            oldItem: FirmwareUpdateModel,
            newItem: FirmwareUpdateModel,
        ) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: FirmwareSystemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FirmwareSystemViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = SefdfirmwaremanagerItemFirmwareUpdateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FirmwareSystemViewHolder(binding)
    }
}
