package wa

/** Power curve (period 0: time of day, W) or monthly energy (period 1: year and month, kWh). */
class PeriodHistoryHandler(actions: HistoryActions?, private val period: Int) : BaseHandler(actions) {
    init { commandCode = 48 + period }
    override val columns = if (period == 0) listOf("Time", "Power (W)") else listOf("Month", "Energy (kWh)")
    override fun row(record: List<Int>) =
        if (period == 0) "%02d:%02d,%d".format(record[0] shr 8, record[0] and 0xff, record[1])
        else "20%02d-%02d,%d".format(record[0] shr 8, record[0] and 0xff, record[1])
}

/** Energy per day: year since 2000 and month, day, kWh. */
class DailyEnergyHandler(actions: HistoryActions?) : BaseHandler(actions) {
    init { commandCode = 50 }
    override val columns = listOf("Date", "Energy (kWh)")
    override val width = 3
    override fun row(record: List<Int>) = "20%02d-%02d-%02d,%d".format(record[0] shr 8, record[0] and 0xff, record[1], record[2])
}

/** Energy per year: year, kWh. */
class YearlyEnergyHandler(actions: HistoryActions?) : BaseHandler(actions) {
    init { commandCode = 51 }
    override val columns = listOf("Year", "Energy (kWh)")
}

/** The DSP's auxiliary records: number, parameter and value. */
class AuxiliaryRecordHandler(actions: HistoryActions?) : BaseHandler(actions) {
    override val columns = listOf("Record", "Parameter", "Value")
}

/** Run records: time, then PV and grid power. */
class RunRecordHandler(actions: HistoryActions?) : BaseHandler(actions) {
    override val columns = listOf("Time", "PV power (W)", "Grid power (W)")
    override val width = 5
    override fun row(record: List<Int>) = time(record, 0) + "," + record[3] + "," + record[4]
}
