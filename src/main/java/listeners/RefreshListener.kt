/*
 * Starts an About refresh on pull and hides the spinner when the read ends, whether by reply or by
 * error.
 */
package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrivex.view.activities.AboutBleActivity
import handler.AboutHandler

/** Pull-to-refresh on About reads the versions again. */
class RefreshListener(private val handler: AboutHandler, private val callback: AboutHandler.RefreshCallback) :
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only a callback that is an AboutBleActivity gets its spinner cleared.
     */
    override fun onRefresh() = handler.refresh { (callback as? AboutBleActivity)?.swipeRefresh?.isRefreshing = false }
}
