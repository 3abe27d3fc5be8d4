/*
 * Function object that flips the shared expanded state each time it is invoked.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.runtime.MutableState

private class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { expanded.value = !expanded.value }
}
