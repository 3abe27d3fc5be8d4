package wa

import androidx.databinding.ObservableBoolean

/** The firmware screens' header; back is hidden while an update runs. */
class FileListViewModel(private val callback: Callback) : BleHeaderHandler() {
    @JvmField
    val isUpdating = ObservableBoolean()

    interface Callback
}
