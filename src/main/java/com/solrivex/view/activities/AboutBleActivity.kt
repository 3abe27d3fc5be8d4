/*
 * Shows an About screen bound to an AboutHandler and fills in the app version name, the stored
 * user name and two click targets. The handler is initialized before it is attached to the
 * binding. Pull-to-refresh is wired to the handler only when BleAppData allows refreshing;
 * otherwise the gesture is switched off.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.content.pm.PackageInfo
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.se.module.seevcharger.view.utils.ui.component.ComponentClickListener
import com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid.GridConfigClickListener
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityAboutBleConextSolarBinding
import listeners.RefreshListener
import handler.AboutHandler
import ma.BleAppData

class AboutBleActivity : BaseActivity(), AboutHandler.RefreshCallback {

    /**
     * Set in onCreate from the binding and null before that, hence the safe calls below.
     */
    var swipeRefresh: SwipeRefreshLayout? = null

    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val seSunSpecRegisterDescEnumBinding: SesolarActivityAboutBleConextSolarBinding =
            DataBindingUtil.setContentView(this, R.layout.sesolar_activity_about_ble_conext_solar)
        val aboutHandler = AboutHandler(this)
        aboutHandler.initialize()
        seSunSpecRegisterDescEnumBinding.handler = aboutHandler
        findViewById<TextView>(R.id.headerTextView).text = resources.getString(R.string._ABOUT)

        // Any failure looking up the package info is swallowed, so the version text keeps whatever
        // the layout gives it.
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0);
            val version = pInfo.versionName;
            findViewById<TextView>(R.id.tv_soft_version).text = version
        } catch (e: Exception) {
        }

        // Reads the current user name held by the shared BleAppData instance.
        val user = BleAppData.getInstance().userName.get()
        findViewById<TextView>(R.id.tv_user).text = user
        // Both click listeners get this activity plus a fixed integer argument that is passed
        // through unchanged.
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(ComponentClickListener(this, 24))
        findViewById<Button>(R.id.seWebSiteBt).setOnClickListener(
            GridConfigClickListener(
                this,
                14
            )
        )
        swipeRefresh = seSunSpecRegisterDescEnumBinding.swipeRefreshLayout
        // Refresh gestures go to a RefreshListener that holds the handler and this activity as its
        // callback.
        if (BleAppData.getInstance().refreshAllowed.get()) {
            swipeRefresh?.setOnRefreshListener(RefreshListener(aboutHandler, this))
        } else {
            // When refreshing is not allowed, the gesture is turned off and any spinner is
            // cleared.
            swipeRefresh?.isEnabled = false
            swipeRefresh?.isRefreshing = false
        }
    }

}
