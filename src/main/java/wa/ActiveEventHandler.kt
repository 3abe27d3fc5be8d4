package wa

import androidx.databinding.ObservableArrayList
import com.solrivex.ble.ymodem.parser.model.Event

/** The inverter's active events; a tap on the empty list reads them again. */
class ActiveEventHandler(private val onRefresh: () -> Unit) {
    @JvmField
    val allActiveEvents = ObservableArrayList<Event>()

    fun onEmptyViewClick() = onRefresh()
}
