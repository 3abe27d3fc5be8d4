package com.se.module.seevcharger.helper

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.se.module.seevcharger.R
import com.se.module.seevcharger.view.activity.GenericBannerSharedViewModel
import com.se.module.seevcharger.view.utils.ui.component.SeEvActionBar

/** Logs the error and tells the user. */
fun Fragment.showError(tag: String, message: String) {
    Log.e(tag, message)
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

/** Tells the error, then leaves the screen (the activity when it is the first one). */
fun Fragment.goBackWithError(tag: String, message: String) {
    showError(tag, message)
    goBack()
}

/** The action bar's back arrow leaves the screen. */
fun Fragment.setDefaultBackListener(actionBar: SeEvActionBar) {
    actionBar.setOnBackClickListener { goBack() }
}

private fun Fragment.goBack() {
    if (!findNavController().popBackStack()) requireActivity().finish()
}

/** Asks whether to restart the charger now, or later (the banner then stays). */
fun Fragment.showRestartPopup() {
    val banner = ViewModelProvider(requireActivity())[GenericBannerSharedViewModel::class.java]
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.seevcharger_restart_question)
        .setPositiveButton(R.string.seevcharger_restart_now) { _, _ -> banner.restart() }
        .setNegativeButton(R.string.seevcharger_restart_later) { _, _ -> banner.setRestartLater(true) }
        .show()
}

/** Warns that the charger is restarting and the link to it drops meanwhile. */
fun Fragment.getRestartWarningDialog(): Dialog =
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.seevcharger_restart_warning)
        .setPositiveButton(android.R.string.ok, null)
        .create()
