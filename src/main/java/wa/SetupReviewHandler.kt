/*
 * Dashboard header that shows the back and action icons and passes back, action (menu) and events
 * clicks to the listener.
 */
package wa

import androidx.databinding.ObservableBoolean

/** The dashboard screen's header: back, the menu, and the events button. */
class SetupReviewHandler(private val reviewListener: Listener) : BleHeaderHandler() {
    @JvmField
    val isDashboard = ObservableBoolean()

    /**
     * Both icons are shown for every instance, whereas the parent leaves them hidden by default.
     */
    init {
        backVisible.set(true)
        actionVisible.set(true)
    }

    override fun onBackClick() = reviewListener.onBackClicked()

    override fun onActionClick() = reviewListener.onMenuClicked()

    fun onEventsClick() = reviewListener.onEventsClicked()

    interface Listener {
        fun onBackClicked()
        fun onMenuClicked()
        fun onEventsClicked()
    }
}
