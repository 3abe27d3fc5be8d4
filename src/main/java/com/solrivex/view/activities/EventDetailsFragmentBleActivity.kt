/*
 * Shows one event's details. The layout is bound to an EventDetailsViewModel that calls back into
 * this activity, and an EventDetailsFragment fills the fragment container with the event taken
 * from the launching intent. On every resume the activity checks the shared BLE connection flag
 * and calls returnToConnection once the device is no longer connected.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarGenericFragmentActivityLayoutBinding
import com.solrivex.ble.ymodem.parser.model.Event
import db.EventDetailsFragment
import ma.BleAppData
import wa.EventDetailsViewModel

class EventDetailsFragmentBleActivity : BaseActivity(), EventDetailsViewModel.Callback {

    val handler = EventDetailsViewModel(this)

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: SesolarGenericFragmentActivityLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.sesolar_generic_fragment_activity_layout)
        binding.setHandler(handler)
        binding.header.headerTextView.setText(getString(R.string.sesolar_event_details))
        // The "event" extra is optional; without it the fragment is still added, with its event
        // left unset.
        val event = intent?.getSerializableExtra("event") as Event?
        val beginTransaction = supportFragmentManager.beginTransaction()
        val eventsFragment = EventDetailsFragment()
        event?.let {
            eventsFragment.event = it
        }
        beginTransaction.replace(R.id.fragmentLayout, eventsFragment)
        beginTransaction.commit()

    }

    public override fun onResume() {
        super.onResume()
        // Runs on each resume, so a connection lost while the user was away from this screen is
        // caught on return.
        if (BleAppData.getInstance().isDeviceConnected
                .get()
        ) {
            return
        }
        returnToConnection()
    }

}
