/*
 * Function object that writes the given Boolean straight into the shared dialog visibility state.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.runtime.MutableState

private class DismissDialogSetter(
    private val showDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showDialog.value = it
    }
}
