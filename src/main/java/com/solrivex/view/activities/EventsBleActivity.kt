/*
 * Hosts the events list. An EventsViewModel bound to the layout calls back here, and an
 * EventsFragment fills the fragment container. Refresh requests from the view model are passed to
 * requestRefresh, and each resume calls returnToConnection once the BLE device is no longer
 * connected.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityFragmentHolderBinding
import db.EventsFragment
import ma.BleAppData
import wa.EventsViewModel

class EventsBleActivity : BaseActivity(), EventsViewModel.Callback {

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: SesolarActivityFragmentHolderBinding =
            DataBindingUtil.setContentView(this, R.layout.sesolar_activity_fragment_holder)
        // The view model is created here and held only by the binding.
        binding.setHandler(EventsViewModel(this))
        findViewById<TextView>(R.id.headerTextView).setText(getString(R.string.sesolar_events))
        val eventsFragment = EventsFragment()
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fragmentLayout, eventsFragment)
        beginTransaction.commit()

    }

    override fun onRefreshRequested() {
        requestRefresh()
    }

    public override fun onResume() {
        super.onResume()
        if (BleAppData.getInstance().isDeviceConnected
                .get()) {
            return
        }
        returnToConnection()

    }
}
