package wa

import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.ymodem.parser.model.Event
import com.solrivex.parser.events.EventCode
import handler.InverterRegisters

/**
 * The inverter's event lists, in input registers: a count (at most [MAX]), then 4 registers per
 * event: the code, then the 6 timestamp bytes (year since 2000, month, day, hour, minute, second).
 */
object EventRegisters {
    const val ACTIVE = 5100
    const val HISTORY = 5150
    const val MAX = 10

    /** Codes below 100 are faults, below 200 alarms, the others events. */
    fun code(value: Int) = EventCode().apply {
        code = value
        type = if (value < 100) EventCode.EventType.Fault else if (value < 200) EventCode.EventType.Alarm else EventCode.EventType.Event
        name = "${type.name} $value"
        message = name
        detail = ""
    }

    fun read(address: Int, onError: (BleErrorCodes) -> Unit, onEvents: (List<Event>) -> Unit) {
        InverterRegisters.read(address, 1, onError) { count ->
            val n = InverterRegisters.word(count).coerceAtMost(MAX)
            if (n == 0) onEvents(emptyList())
            else InverterRegisters.read(address + 1, n * 4, onError) { data ->
                onEvents((0 until n).map { i -> Event(code(InverterRegisters.word(data, i * 8)), data.copyOfRange(i * 8 + 2, i * 8 + 8)) }.sortedWith { a, b -> a.compareTo(b) })
            }
        }
    }
}
