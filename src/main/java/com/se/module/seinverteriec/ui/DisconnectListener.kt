package com.se.module.seinverteriec.ui

import android.app.Activity
import android.content.DialogInterface

/**
 * The "disconnect" answer of the inverter login screen's confirmation: the screen is left the way its
 * back action leaves it, which releases the Bluetooth session.
 */
class DisconnectListener(private val activity: Activity, reason: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.onBackPressed()
    }
}
