package wa

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.solrivex.ble.ymodem.parser.model.Event

/** The inverter's past events between two dates. */
class FaultHistoryHandler(actions: HistoryActions?) : BaseHandler(actions) {
    @JvmField
    val fromDateText = ObservableField<String>()

    @JvmField
    val toDateText = ObservableField<String>()

    @JvmField
    val allEvents = ObservableArrayList<Event>()

    interface Listener : BaseHandler.Listener {
        fun onFromDateClick()
        fun onToDateClick()
        fun onEmptyViewClick()
    }
}
