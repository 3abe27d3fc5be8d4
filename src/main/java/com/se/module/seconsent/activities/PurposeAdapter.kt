/*
 * RecyclerView adapter that shows consent purposes as rows, each with a title, a description and a
 * switch. setList replaces the whole list and redraws it. Each row is bound by translating its
 * CorePurpose into SEConsent.language through PurposeHelper. Toggling a switch writes the new
 * state back into the same CorePurpose object, and allPurposes exposes those objects so the
 * selections can be read.
 */
package com.se.module.seconsent.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.se.module.seconsent.SEConsent
import com.se.module.seconsent.databinding.SeconsentItemPurposeBinding
import com.se.module.seconsent.helpers.PurposeHelper
import com.se.module.seconsent.models.CorePurpose

internal class PurposeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val purposeList: ArrayList<CorePurpose> = arrayListOf()

    /**
     * Returns the backing list itself, not a copy. A caller that changes it must notify the
     * adapter.
     */
    val allPurposes : ArrayList<CorePurpose>
    get() {
        return purposeList
    }

    override fun getItemCount(): Int {
        return purposeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PurposeViewHolder.
        val viewHolder = holder as PurposeViewHolder
        viewHolder.bind(purposeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SeconsentItemPurposeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurposeViewHolder(binding)
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter. The
     * CorePurpose objects themselves are shared.
     */
    fun setList(list: List<CorePurpose>) {
        purposeList.clear()
        purposeList.addAll(list)
        notifyDataSetChanged()
    }

    internal inner class PurposeViewHolder(purposeBinding: SeconsentItemPurposeBinding) : RecyclerView.ViewHolder(purposeBinding.root) {
        private val title: TextView = purposeBinding.title
        private val description: TextView = purposeBinding.description
        private val switcher: SwitchMaterial = purposeBinding.isChecked
        fun bind(purposeWithLanguages: CorePurpose) {
            val language = SEConsent.language
            val translatedPurpose = PurposeHelper.getPurposeFromLanguageAndCorePurpose(language, purposeWithLanguages)
            title.text = translatedPurpose.label
            description.text = translatedPurpose.description
            // If this changes the switch, the listener set in init fires and writes the same value
            // back to the purpose.
            switcher.isChecked = translatedPurpose.isSelected
        }

        init {
            switcher.setOnCheckedChangeListener { compoundButton: CompoundButton, check: Boolean ->
                    if (adapterPosition != -1) {
                        purposeList[adapterPosition].setChecked(check)
                    } else {
                        compoundButton.isChecked = !check
                    }
                }
        }
    }
}
