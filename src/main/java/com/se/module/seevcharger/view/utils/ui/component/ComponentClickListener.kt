package com.se.module.seevcharger.view.utils.ui.component

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/** The About screen's privacy policy link: opens the policy page in the browser. */
class ComponentClickListener(private val activity: Activity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View?) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/en/about-us/legal/data-privacy.jsp")))
}
