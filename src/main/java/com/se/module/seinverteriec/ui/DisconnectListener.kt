package com.se.module.seinverteriec.ui

import android.content.DialogInterface
import com.solrivex.view.activities.ESetupLoginBleActivity

/** The confirmed "disconnect" of the solar login screen. */
class DisconnectListener(private val act: ESetupLoginBleActivity, private val n: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = act.loginViewModel.disconnect()
}
