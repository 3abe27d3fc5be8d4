/*
 * Draws a page body with a status sheet pinned to its bottom edge. AnimatedBottomSheet stacks the
 * body and the sheet in one box, and the caller's content lambda maps its state to one of the
 * three surfaces. All three share a white elevated row and show a spinner, a check mark or a
 * single action button.
 */
package com.se.module.seschneidercharge.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.se.module.seschneidercharge.ui.theme.SEColor
import com.se.module.seschneidercharge.ui.theme.SEDimens

/** The page's body, with the sheet of [state] at its bottom. */
@Composable
fun <S> AnimatedBottomSheet(state: S, content: @Composable (S) -> Unit, body: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // The body is drawn first, so the sheet, drawn after it, lies on top where they overlap.
        body()
        // content gets state as passed, so the caller chooses the surface for each value.
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) { content(state) }
    }
}

@Composable
private fun SheetSurface(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxWidth(), elevation = SEDimens.smallPadding, color = SEColor.WHITE) {
        Row(
            Modifier.padding(SEDimens.linePadding),
            horizontalArrangement = Arrangement.spacedBy(SEDimens.smallPadding),
            verticalAlignment = Alignment.CenterVertically
        ) { content() }
    }
}

@Composable
fun InProgressBottomSheetSurface(text: String) = SheetSurface {
    CircularProgressIndicator(color = SEColor.ACTIVE_GREEN)
    Text(text)
}

@Composable
fun SuccessBottomSheetSurface(text: String) = SheetSurface {
    Icon(Icons.Filled.Check, contentDescription = null, tint = SEColor.ACTIVE_GREEN)
    Text(text)
}

@Composable
fun SingleButtonBottomSheetSurface(text: String, onClick: () -> Unit, enabled: Boolean) = SheetSurface {
    // When enabled is false, the button is greyed out and ignores clicks.
    Button(onClick, Modifier.fillMaxWidth(), enabled = enabled) { Text(text) }
}
