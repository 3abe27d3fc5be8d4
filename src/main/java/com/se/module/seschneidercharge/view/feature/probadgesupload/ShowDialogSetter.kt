/*
 * Function object that stores the passed Boolean as the dialog's visibility in shared Compose
 * state.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.runtime.MutableState

private class ShowDialogSetter(
    private val showDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showDialog.value = value
    }
}
