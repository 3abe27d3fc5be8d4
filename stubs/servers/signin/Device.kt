/*
 * Stand-in for what the device does between the app's activities under Robolectric: starts the
 * activities the app starts (and returns their results to the activity that started them), and
 * plays the browser: a page the app opens in the browser is loaded from its server, and the
 * server's redirect to the app is delivered as the VIEW intent the app's manifest receives. The
 * browser is also installed in the package manager, as the one the sign-in library picks, the app
 * is installed signed, and the device is online.
 */
package signin

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

class Device {

    private class Running(val controller: ActivityController<out Activity>, val caller: Activity?, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    private val running = mutableListOf<Running>()

    /** The app's activities running, the top one last. */
    val activities: List<Activity> get() = running.map { it.activity }

    /** Pages the browser loaded. */
    val browsed = mutableListOf<Uri>()

    init {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        // The app is installed signed.
        pm.getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("30820122"))) }
        pm.installPackage(PackageInfo().apply { packageName = BROWSER; signatures = arrayOf(Signature("3082")) })
        // Online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // A plain browser: no custom tabs service to bind.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val browser = ComponentName(BROWSER, "$BROWSER.Main")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    fun <T : Activity> launch(activity: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(activity).setup().also { running.add(Running(it, null, Intent(), -1)) }

    /** Lets the app and the device run until until() holds (or the time is up). */
    fun runUntil(seconds: Int = 20, until: () -> Boolean): Boolean {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!step() && until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    /** One round: the activities started, then the ones finished. True when something happened. */
    private fun step(): Boolean {
        var acted = false
        // Robolectric keeps one list of started activities; the starter is the activity on top.
        while (running.isNotEmpty()) {
            val started = shadowOf(running.last().activity).nextStartedActivityForResult ?: break
            start(running.last(), started.intent, started.requestCode)
            acted = true
        }
        for (r in running.toList()) {
            if (!r.activity.isFinishing) continue
            running.remove(r)
            if (r.resumed) r.controller.pause()
            if (!r.activity.isDestroyed) r.controller.stop().destroy()
            val caller = running.firstOrNull { it.activity === r.caller && !it.activity.isFinishing } ?: continue
            if (r.requestCode >= 0) {
                val result = shadowOf(r.activity)
                shadowOf(caller.activity).receiveResult(r.intent, result.resultCode, result.resultIntent)
            }
            // What the app's callbacks posted runs first; then the caller is back on top unless it
            // has started something else.
            shadowOf(Looper.getMainLooper()).idle()
            if (!caller.resumed && !caller.activity.isFinishing && running.last() === caller &&
                shadowOf(caller.activity).peekNextStartedActivity() == null) {
                caller.controller.resume()
                caller.resumed = true
            }
            acted = true
        }
        return acted
    }

    private fun start(caller: Running, intent: Intent, requestCode: Int) {
        val component = intent.component
        if (component == null && intent.action == Intent.ACTION_VIEW && intent.data?.scheme?.startsWith("http") == true) {
            browse(caller, intent.data!!)
            return
        }
        val target = component ?: resolve(intent) ?: return
        val existing = running.firstOrNull { it.activity.componentName == target }
        if (existing != null && intent.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            if (existing.resumed) existing.controller.pause()
            existing.controller.newIntent(intent).resume()
            existing.resumed = true
            return
        }
        if (caller.resumed && !caller.activity.isFinishing) {
            caller.controller.pause()
            caller.resumed = false
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(target.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, Intent(intent).setComponent(target)).create()
        val started = Running(controller, caller.activity, intent, requestCode)
        running.add(started)
        // An activity that finishes in onCreate is not started or resumed.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible() else started.resumed = false
    }

    private fun resolve(intent: Intent): ComponentName? {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName == app.packageName }
            ?.let { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
    }

    /** The browser loads the page; a redirect to the app goes to the app, then the caller is back on top. */
    private fun browse(caller: Running, page: Uri) {
        browsed.add(page)
        if (caller.resumed) {
            caller.controller.pause()
            caller.resumed = false
        }
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        connection.disconnect()
        if (location != null && !location.startsWith("http")) {
            start(caller, Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE), -1)
            while (step()) shadowOf(Looper.getMainLooper()).idle()
        }
        if (!caller.resumed && !caller.activity.isFinishing && running.contains(caller)) {
            caller.controller.resume()
            caller.resumed = true
        }
    }

    private companion object {
        const val BROWSER = "com.example.browser"
    }
}
