/*
 * Fills a dropdown column with rename and delete items, split by a divider and labelled from
 * string resources. All three states are shared with the caller, and each click writes them so the
 * menu closes and one dialog opens.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R

@Composable
private fun ColumnScope.DropdownMenuContent(
    expanded: MutableState<Boolean>,
    dialogType: MutableState<BADGETYPE>,
    showDialog: MutableState<Boolean>
) {
    // dialogType is set before showDialog, so the chosen type is already in place when visibility
    // turns true.
    DropdownMenuItem(
        onClick = {
            expanded.value = false
            dialogType.value = BADGETYPE.RENAME
            showDialog.value = true
        },
        content = { Text(stringResource(R.string.action_rename)) }
    )
    Divider()
    DropdownMenuItem(
        onClick = {
            expanded.value = false
            dialogType.value = BADGETYPE.DELETE
            showDialog.value = true
        },
        content = { Text(stringResource(R.string.action_delete)) }
    )
}
