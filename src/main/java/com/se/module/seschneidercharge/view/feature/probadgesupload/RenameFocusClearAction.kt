/*
 * A keyboard action callback that ignores its scope argument and clears the current focus through
 * the FocusManager it was given.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class RenameFocusClearAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
