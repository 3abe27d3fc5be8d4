/*
 * Draws a round icon button on an ACTIVE_GREEN circular background with SEIcon.AddItem inside, and
 * Button is a preview of it with an empty click handler.
 */
package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.se.module.seschneidercharge.ui.theme.SEColor

@Preview
@Composable
fun Button() {
    RoundAddButton {

    }
}

@Composable
fun RoundAddButton(onClick: () -> Unit) {
    // The background goes on the IconButton's modifier, so the circle covers the button's full
    // touch area.
    IconButton(
        modifier = Modifier.background(SEColor.ACTIVE_GREEN, CircleShape),
        onClick = onClick,
        content = {
            SEIcon.AddItem("Add")
        })
}
