package wa

/** The events screen's header: its action icon reads the events again. */
class EventsViewModel(private val callback: Callback) : BleHeaderHandler() {
    init {
        actionVisible.set(true)
    }

    override fun onActionClick() = callback.onRefreshRequested()

    interface Callback {
        fun onRefreshRequested()
    }
}
