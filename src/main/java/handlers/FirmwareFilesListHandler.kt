package handlers

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.documentfile.provider.DocumentFile

/** The firmware files to choose from, the chosen one (-1: none) and the update button. */
class FirmwareFilesListHandler(@JvmField val updateListener: UpdateListener) {
    @JvmField
    val filesList = ObservableArrayList<DocumentFile>()

    @JvmField
    val selectedFileIndex = ObservableInt(-1)

    fun interface UpdateListener {
        fun onUpdateAction()
    }
}
