/*
 * Hosts the run-info screen. It binds a RunInfoHandler that reports refresh requests back to this
 * activity, puts a new RunInfoFragment into the fragment container and publishes it through
 * RunInfoFragment.instance. On every resume it checks the shared BLE connection flag.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityFragmentHolderBinding
import db.RunInfoFragment
import ma.BleAppData
import wa.RunInfoHandler

class RunInfoBleActivity : BaseActivity(), RunInfoHandler.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SesolarActivityFragmentHolderBinding>(
                this, R.layout.sesolar_activity_fragment_holder)
        // The handler gets this activity as its Listener, so a refresh request from the bound
        // layout arrives in onRefreshRequested and goes on to refreshData.
        binding.setHandler(RunInfoHandler(this))
        findViewById<TextView>(R.id.headerTextView).text = getString(R.string.sesolar_str_run_info)
        // Fragment instance for this activity, created on each launch
        var fragment: RunInfoFragment? = null
        // Each launch of this screen hosts its own fragment and stores it in
        // RunInfoFragment.instance.
        if (fragment == null) {
            fragment = RunInfoFragment()
            RunInfoFragment.instance = fragment
        }

        val ft = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment already sits in fragmentLayout, so only the new
        // RunInfoFragment is shown there.
        ft.replace(R.id.fragmentLayout, fragment)
        ft.commit()
    }

    override fun onRefreshRequested() {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        if(!BleAppData.getInstance().isDeviceConnected.get())
            handleDisconnected()
    }
}
