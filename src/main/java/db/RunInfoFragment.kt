/*
 * Shows a fixed list of inverter values, one row per entry in PROPERTIES, each a TwoFieldsHandler
 * bound to its own inflated view. refresh reads each property's registers, decodes and scales
 * them, and writes the text into the row; a failed read shows NA.
 */
package db

import ab.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.se.module.sesolar.databinding.SesolarFragmentRunInfoBinding
import com.se.module.sesolar.databinding.SesolarTextViewWithTwoFieldsBinding
import com.solrivex.parser.model.DataType
import com.solrivex.parser.model.Properties
import handler.InverterRegisters
import ra.TwoFieldsHandler

/** Run information: one row per inverter value, read from its input registers. */
class RunInfoFragment : Fragment(), BaseActivity.Refreshable {
    private var binding: SesolarFragmentRunInfoBinding? = null
    /**
     * Built once per fragment, so the rows keep their values when the view is recreated.
     */
    private val rows = PROPERTIES.map { TwoFieldsHandler(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentRunInfoBinding.inflate(inflater, container, false)
        rows.forEach { row ->
            SesolarTextViewWithTwoFieldsBinding.inflate(inflater, binding.rootLayout, true).handler = row
        }
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        this.binding = binding
        refresh()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun refresh() {
        rows.forEachIndexed { i, row ->
            val p = row.property
            // A U32 joins the word at offset 0, shifted up 16 bits, with the word at offset 2:
            // words 1 and 5 give 65541. S16 goes through toShort, so 65535 becomes -1. A failure
            // shows NA and stops the spinner.
            InverterRegisters.read(p.address, p.count.toInt(), { row.displayValue.set("NA"); binding?.swipeRefreshLayout?.isRefreshing = false }) { data ->
                val raw = if (p.dataType == DataType.U32) (InverterRegisters.word(data).toLong() shl 16) or InverterRegisters.word(data, 2).toLong()
                else if (p.dataType == DataType.S16) InverterRegisters.word(data).toShort().toLong() else InverterRegisters.word(data).toLong()
                // Clears an NA left by an earlier failed read.
                row.displayValue.set("")
                // Scale 1 prints the whole number; other scales print one decimal, so 253 at 0.1
                // gives 25.3.
                row.displayValue1.set(if (p.scale == 1f) raw.toString() else "%.1f".format(raw * p.scale))
                // Among successful reads, only the last row's stops the spinner.
                if (i == rows.size - 1) binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    companion object {
        var instance: RunInfoFragment? = null

        private fun property(title: String, address: Int, type: DataType, scale: Float, unit: String) = Properties().apply {
            this.title = title
            this.address = address
            dataType = type
            // A U32 spans two registers.
            count = if (type == DataType.U32) 2 else 1
            this.scale = scale
            unitLabel = unit
        }

        /** The values shown, by input register. */
        val PROPERTIES = listOf(
            property("Daily yield", 5003, DataType.U16, 0.1f, "kWh"),
            property("Total yield", 5004, DataType.U32, 1f, "kWh"),
            property("Total running time", 5006, DataType.U32, 1f, "h"),
            property("Internal temperature", 5008, DataType.S16, 0.1f, "°C"),
        )
    }
}
