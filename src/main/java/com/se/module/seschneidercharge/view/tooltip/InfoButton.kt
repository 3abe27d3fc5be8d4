/*
 * An icon button that opens a dialog showing a given text. A remembered boolean holds whether the
 * dialog is open: the icon sets it, and both dismissal and the OK button clear it.
 */
package com.se.module.seschneidercharge.view.tooltip

import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R

/** An info icon that shows [text] when tapped. */
@Composable
fun InfoButton(text: String, modifier: Modifier = Modifier) {
    // Kept across recompositions by remember, so the dialog stays open until dismissed. It starts
    // closed again whenever the button newly enters composition.
    var open by remember { mutableStateOf(false) }
    // The same text serves as the icon's content description for accessibility services.
    IconButton({ open = true }, modifier) { Icon(Icons.Filled.Info, contentDescription = text) }
    if (open) AlertDialog(
        onDismissRequest = { open = false },
        text = { Text(text) },
        confirmButton = { TextButton({ open = false }) { Text(stringResource(R.string.seschneidercharge_pro_ok)) } }
    )
}
