package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/** The About screen's web site button: opens the maker's site in the browser. */
class GridConfigClickListener(private val activity: Activity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/")))
}
