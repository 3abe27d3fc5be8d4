package wa

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.solrivex.ble.ymodem.parser.model.Event

/** The inverter's past events between two dates; as a log (faults 16, events 32): code, then the time. */
class FaultHistoryHandler(actions: HistoryActions?) : BaseHandler(actions) {
    override val columns = listOf("Code", "Type", "Time")
    override val width = 4

    override fun row(record: List<Int>) = "${record[0]},${EventRegisters.code(record[0]).type.name},${time(record, 1)}"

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
