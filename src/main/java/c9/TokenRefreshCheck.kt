package c9

import android.content.Context
import network.isInternetAvailable

/** A token refresh needs the identity server, so it is tried only when the internet is reachable. */
object TokenRefreshCheck {
    fun canRefresh(context: Context): Boolean = isInternetAvailable(context)
}
