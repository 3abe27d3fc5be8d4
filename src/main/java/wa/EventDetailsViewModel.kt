package wa

/** The event details screen's header. */
class EventDetailsViewModel(private val callback: Callback) : BleHeaderHandler() {
    interface Callback
}
