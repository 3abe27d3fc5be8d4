/*
 * Shows firmware release rows in a RecyclerView and routes update and cancel taps to the
 * ClickListeners supplied by the host. ListAdapter diffs each submitted list with
 * ModelDiffCallback. That callback treats rows with the same system type and release version as
 * one item, and compares their contents by data-class equality. Each bind recomputes text, button
 * and progress state from the model alone. The host therefore changes a row by submitting a new
 * model rather than by touching views.
 */
package com.se.module.sefdfirmwaremanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sefdfirmwaremanager.databinding.SefdfirmwaremanagerItemReleaseNoteBinding
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

class ReleaseNotesAdapter(
    private val language: String,
    private val listeners: ClickListeners
) : ListAdapter<FirmwareUpdateModel, ReleaseNotesAdapter.ReleaseNoteViewHolder>(ModelDiffCallback) {

    interface ClickListeners {
        fun onUpdateClick(model: FirmwareUpdateModel)
        fun onCancelUpdateClick(model: FirmwareUpdateModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseNoteViewHolder =
        ReleaseNoteViewHolder(SefdfirmwaremanagerItemReleaseNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReleaseNoteViewHolder, position: Int) {
        with(getItem(position)) {
            holder.bindTo(this)
        }
    }

    inner class ReleaseNoteViewHolder(
        private val binding: SefdfirmwaremanagerItemReleaseNoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind because holders are recycled; each closure
         * captures the model of the current bind. A tap on the button of an up-to-date row does
         * nothing.
         */
        private fun bindListenersTo(model: FirmwareUpdateModel) {
            binding.apply {
                releaseNoteUpdateButton.setOnClickListener {
                    if (!model.isUpToDate) {
                        this@ReleaseNotesAdapter.listeners.onUpdateClick(model)
                    }
                }
                releaseNoteProgressIndicator.setOnClickListener { this@ReleaseNotesAdapter.listeners.onCancelUpdateClick(model) }
                releaseNoteProgressIndicatorIcon.setOnClickListener { this@ReleaseNotesAdapter.listeners.onCancelUpdateClick(model) }
            }
        }

        fun bindTo(model: FirmwareUpdateModel) {
            bindListenersTo(model)
            model.run {
                // A negative progress means no update is running for this row; zero or more means
                // one has started.
                val updateHasStarted = progress >= 0
                binding.root.context.let { context ->
                    binding.releaseNoteReleaseDate.text = FirmwareManagerUtils.getDate(context, releaseNote.releaseDate.toLong())
                    // The adapter's language picks which of the release notes is shown.
                    binding.releaseNoteDescription.text = FirmwareManagerUtils.getTargetReleaseNote(releaseNote.releaseNotes, language)
                    binding.releaseNoteUpdateSize.text = FirmwareManagerUtils.getStringSizeLengthFile(context, releaseNote.releaseSize.toLong())
                    binding.releaseNoteUpdateVersion.text = context.getString(R.string.fwm_version, releaseNote.version)
                    binding.releaseNoteUpdateButton.apply {
                        // Only the target-version row shows controls. It shows the button before
                        // an update starts, and the progress indicator with its cancel icon after.
                        visibility = if (isTargetVersion && !updateHasStarted) View.VISIBLE else View.GONE
                        setText(if (isUpToDate) R.string.firmware_manager_updated else R.string.firmware_manager_update)
                    }
                    binding.releaseNoteProgressIndicator.visibility = if (isTargetVersion && updateHasStarted) View.VISIBLE else View.GONE
                    binding.releaseNoteProgressIndicatorIcon.visibility = if (isTargetVersion && updateHasStarted) View.VISIBLE else View.GONE
                    // Zero counts as started but has no value yet. For example, progress 0 shows
                    // an indeterminate indicator, while 35 sets a determinate value of 35.
                    if (progress > 0) {
                        binding.releaseNoteProgressIndicator.isIndeterminate = false
                        binding.releaseNoteProgressIndicator.progress = progress
                    } else {
                        binding.releaseNoteProgressIndicator.isIndeterminate = true
                    }
                }
            }
        }

    }

    object ModelDiffCallback : DiffUtil.ItemCallback<FirmwareUpdateModel>() {
        override fun areItemsTheSame(oldItem: FirmwareUpdateModel, newItem: FirmwareUpdateModel): Boolean = oldItem.getId() == newItem.getId()
        override fun areContentsTheSame(oldItem: FirmwareUpdateModel, newItem: FirmwareUpdateModel): Boolean = oldItem == newItem
        /**
         * For example, systemType "A" with version "2" gives "A:2". A new progress value keeps the
         * same key, so the row is rebound in place rather than replaced.
         */
        fun FirmwareUpdateModel.getId(): String = "${this.systemType}:${this.releaseNote.version}"
    }

}
