package wa

import androidx.databinding.ObservableBoolean
import ma.BleAppData

/** The header of every module screen: title, back, help and action icons. */
open class BleHeaderHandler(@JvmField var listener: HelpCallback? = null) {
    @JvmField
    val helpVisible = ObservableBoolean()

    @JvmField
    val backVisible = ObservableBoolean()

    @JvmField
    val actionVisible = ObservableBoolean()

    fun getBleAppData(): BleAppData = BleAppData.getInstance()

    fun onHelpClick() {
        listener?.onHelpClicked()
    }

    open fun onBackClick() {}

    open fun onActionClick() {}

    interface HelpCallback {
        fun onHelpClicked()
    }
}
