package wa

/** A list of the inverter's records, with the screen that listens to it. */
abstract class BaseHandler(protected val actions: HistoryActions?) {
    @JvmField
    var listener: Listener? = null

    interface Listener

    /** What the record list reports to its owner. */
    interface HistoryActions
}
