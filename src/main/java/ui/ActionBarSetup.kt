/*
 * Hands toolbar setup for an activity to the setup extension function.
 */
package ui

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import actionbar.setup

object ActionBarSetup {
    fun setUp(actionBar: Toolbar, activity: Activity) = actionBar.setup(activity)
}
