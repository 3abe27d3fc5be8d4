package ab

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.se.module.sesolar.R
import com.solrivex.ble.BleErrorCodes
import com.solrivex.view.activities.ESetupLoginBleActivity
import ma.BleCommandManager

/** Base of the module's screens: back, errors, refresh and the way back to the connection screen. */
open class BaseActivity : AppCompatActivity() {
    /** A fragment that can read its values from the inverter again. */
    interface Refreshable {
        fun refresh()
    }

    /** The fragment that starts the work of its screen (a firmware transfer). */
    interface Startable {
        fun start()
    }

    open fun onError(code: BleErrorCodes) {
        if (isFinishing) return
        runOnUiThread { Toast.makeText(this, getString(R.string.sesolar_ble_error, code.name), Toast.LENGTH_SHORT).show() }
        if (code == BleErrorCodes.DEVICE_NOT_CONNECTED || code == BleErrorCodes.FORCE_DISCONNECTION) returnToConnection()
    }

    /** Back to the login screen, which scans again when no inverter is connected. */
    fun returnToConnection() {
        startActivity(Intent(this, ESetupLoginBleActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    fun reconnect() = returnToConnection()

    fun handleDisconnected() {
        Toast.makeText(this, R.string.sesolar_txt_not_connected, Toast.LENGTH_SHORT).show()
        returnToConnection()
    }

    /** Leaving the dashboard ends the session with the inverter. */
    fun handleBack() {
        BleCommandManager.getInstance().disconnect()
        returnToConnection()
    }

    fun goBack() = finish()

    fun refreshData() = supportFragmentManager.fragments.filterIsInstance<Refreshable>().forEach { it.refresh() }

    fun requestRefresh() = refreshData()

    fun startUpdate() = supportFragmentManager.fragments.filterIsInstance<Startable>().forEach { it.start() }
}
