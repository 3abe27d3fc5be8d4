/*
 * Function object that sets the shared expanded state to false when invoked.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.runtime.MutableState

private class CollapseAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { expanded.value = false }
}
