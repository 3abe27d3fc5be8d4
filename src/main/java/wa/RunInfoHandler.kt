package wa

/** The run info screen's header: its action icon reads the values again. */
class RunInfoHandler(private val callback: Listener) : BleHeaderHandler() {
    init {
        actionVisible.set(true)
    }

    override fun onActionClick() = callback.onRefreshRequested()

    interface Listener {
        fun onRefreshRequested()
    }
}
