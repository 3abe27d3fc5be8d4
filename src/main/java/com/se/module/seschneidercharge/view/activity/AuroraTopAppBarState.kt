/*
 * Holds the top bar's title as a string resource id, and a composition local for closing the
 * module, which does nothing unless a provider sets it.
 */
package com.se.module.seschneidercharge.view.activity

import androidx.annotation.StringRes
import androidx.compose.runtime.compositionLocalOf

sealed class AuroraTopAppBarState {
    data class StateValue(@StringRes val title: Int) : AuroraTopAppBarState()
}

/** Closes the module (the activity finishes). */
val LocalOnFinishListener = compositionLocalOf<() -> Unit> { {} }
