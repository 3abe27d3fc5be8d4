/*
 * Shows the dashboard screen. It binds a SetupReviewHandler flagged as dashboard mode, places the
 * DashboardFragment held in dashboardFragment into the container, and logs a launch analytics
 * event. Header back clicks and the system back key both go to handleBack, the events action opens
 * EventsBleActivity, and each resume checks the shared BLE connection flag.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.sesolar.R
import com.se.module.sesolar.SESolarModule
import com.se.module.sesolar.databinding.SesolarActivitySolarSetupReviewBinding
import db.DashboardFragment
import ma.BleAppData
import wa.SetupReviewHandler

class SolarSetupReviewBleActivity : BaseActivity(), SetupReviewHandler.Listener, DashboardFragment.Listener {

    /**
     * Created along with the activity object, so each instance of this activity hosts one
     * DashboardFragment, which onCreate adds to fragmentLayout.
     */
    val dashboardFragment = DashboardFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SesolarActivitySolarSetupReviewBinding = DataBindingUtil.setContentView(this, R.layout.sesolar_activity_solar_setup_review)
        // isDashboard is set inside apply, so it already holds true when the handler is bound to
        // the layout.
        binding.setHandler(SetupReviewHandler(this).apply { isDashboard.set(true) })
        findViewById<TextView>(R.id.headerTextView).text = getString(R.string.sesolar_str_dashboard)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout, dashboardFragment).commit()

        val bundle = Bundle()
        SEBusAnalytics.logEvent("sesolar", "DASHBOARD_LAUNCH_EVENT", bundle, SESolarModule.getInstance())
    }

    override fun onBackClicked() {
        handleBack()
    }

    override fun onMenuClicked() {

    }

    override fun onEventsClicked() {
        startActivity(Intent(this, EventsBleActivity::class.java))
    }

    override fun onBackPressed() {
       handleBack()
    }

    override fun onResume() {
        super.onResume()
        if(!BleAppData.getInstance().isDeviceConnected.get())
            handleDisconnected()
    }
}
