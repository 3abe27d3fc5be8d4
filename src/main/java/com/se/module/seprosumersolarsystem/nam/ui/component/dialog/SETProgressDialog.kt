package com.se.module.seprosumersolarsystem.nam.ui.component.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A modal spinner shown while the gateway answers. */
class SETProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
