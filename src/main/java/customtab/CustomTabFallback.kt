package customtab

import android.content.Context
import net.openid.appauth.browser.CustomTabManager

/**
 * The custom tab manager used when a page opens outside a sign-in flow (session transfer).
 */
class CustomTabFallback(context: Context) : CustomTabManager(context)
