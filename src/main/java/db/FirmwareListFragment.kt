/*
 * Lists the plain files in the firmware manager's solar firmware folder, sorted by name, and
 * reports the chosen one to the host activity. A tap stores the row position in the handler's
 * selectedFileIndex and redraws the rows. When the handler calls back, onUpdate reads that index
 * and passes the file name to the activity's Callback. The handler holds both the file list and
 * the selection, and the adapter reads them for each row.
 */
package db

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.sesolar.databinding.SesolarFragmentBleFirmwareFilesListBinding
import com.se.module.sesolar.databinding.SesolarItemFirmwareFileListItemLayoutBinding
import handlers.FirmwareFilesListHandler
import java.io.File

/** The solar firmware files the firmware manager stored; one is chosen and sent. */
class FirmwareListFragment : Fragment() {
    interface Callback {
        fun onFileSelected(fileName: String)
    }

    /**
     * The host activity must implement Callback, or the cast in onUpdate throws.
     */
    private val handler: FirmwareFilesListHandler = FirmwareFilesListHandler { onUpdate() }

    private fun onUpdate() {
        // A negative index means nothing is chosen, and then nothing is reported.
        val index = handler.selectedFileIndex.get()
        if (index >= 0) (requireActivity() as Callback).onFileSelected(handler.filesList[index].name!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentBleFirmwareFilesListBinding.inflate(inflater, container, false)
        binding.handler = handler
        val folder = File(ModuleSingletonFWM.getAssetDirectory(), FirmwareManagerUtils.DIRECTORY_FIRMWARES_SOLAR)
        // Cleared first so that a recreated view does not list the files twice.
        handler.filesList.clear()
        // sortedBy places files whose name is null first.
        DocumentFile.fromFile(folder).listFiles().filter { it.isFile }.sortedBy { it.name }.forEach { handler.filesList.add(it) }
        val adapter = FileAdapter(requireContext(), handler)
        binding.firmwareFilesList.adapter = adapter
        binding.firmwareFilesList.setOnItemClickListener { _, _, position, _ ->
            handler.selectedFileIndex.set(position)
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }

    /** Rows: name, size and whether the file is the chosen one. */
    class FileAdapter(private val context: Context, private val handler: FirmwareFilesListHandler) : BaseAdapter() {
        override fun getCount() = handler.filesList.size
        override fun getItem(position: Int) = handler.filesList[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView?.let { SesolarItemFirmwareFileListItemLayoutBinding.bind(it) }
                ?: SesolarItemFirmwareFileListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            val file = handler.filesList[position]
            row.fileName.text = file.name
            // Sizes are whole kilobytes, rounded down: a 2047-byte file shows 1 KB.
            row.fileSize.text = "${file.length() / 1024} KB"
            // Only the row at the selected index is checked; a negative index checks none.
            row.radioBt.isChecked = position == handler.selectedFileIndex.get()
            return row.root
        }
    }
}
