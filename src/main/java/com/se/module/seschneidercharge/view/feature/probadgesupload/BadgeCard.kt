/*
 * Shows one badge's name and uid in a card with a menu that offers renaming or deleting it.
 * Choosing a menu item records which dialog to show and raises a shared visibility flag, and the
 * card then composes the matching confirmation dialog. Each dialog hides itself by writing false
 * back through that flag, which removes it from composition. The delete dialog hands the badge to
 * the caller unchanged. The rename dialog edits a local name, which the card puts into a copy of
 * the badge before passing it on through its own callback.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.theme.SEColor
import com.se.module.seschneidercharge.ui.theme.SEDimens

/**
 * Lays out the badge text and the menu, and keeps the menu and dialog state remembered per card;
 * the card itself never changes the badge and only reports the user's choice through the two
 * callbacks.
 */
@Composable
fun BadgeCard(
    badge: ProBadges,
    onRenameContinueButton: (ProBadges) -> Unit,
    onDeleteContinueButton: (ProBadges) -> Unit
) {
    // Both values are read again on each recomposition, so the card shows whatever badge it was
    // last given.
    val uid: String = badge.uid
    val name: String = badge.name
    // Copy of the badge handed to the rename dialog
    val emptyRenameBadge = ProBadges(badge.lid, uid = uid, name = name, comments = badge.comments)
    // Decides whether a dialog is shown, while dialogType decides which one; both must be set
    // before a dialog appears.
    val showDialog = remember { mutableStateOf(false) }
    // Opens and closes the dropdown menu; the icon button sets it and every menu item or dismissal
    // clears it.
    var expanded by remember { mutableStateOf(false) }
    // Never reset to NO_DIALOG after the first choice; closing a dialog only clears showDialog,
    // and the next menu pick overwrites the type.
    val dialogType = remember { mutableStateOf(BADGETYPE.NO_DIALOG) }

    Card(
        modifier = Modifier,
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface,
        elevation = SEDimens.ExtraSmallPadding
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SEDimens.ExtraSmallPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Takes 90 percent of the row for the text, so the menu box that follows gets only the
            // width that is left.
            Column(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                /*-----------------Name------------*/
                Text(
                    text = name,
                )
                /*-----------------UID------------*/
                Text(text = uid, color = SEColor.MEDIUM_GREY)
            }

            Box(modifier = Modifier.fillMaxWidth()) {
                IconButton(
                    onClick = {
                        expanded = true
                    },
                ) {
                    Text("")
                }
                // Anchored to the surrounding box, so the menu pops up near the icon button.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Closes the menu first and then sets the type before raising the flag, so the
                    // dialog branch below already sees RENAME when it becomes visible.
                    DropdownMenuItem(onClick = {
                        expanded = false
                        dialogType.value = BADGETYPE.RENAME
                        showDialog.value = true
                    }) {
                        Text(text = auroraString(R.string.seschneidercharge_pro_renaming))
                    }
                    DropdownMenuItem(onClick = {
                        expanded = false
                        dialogType.value = BADGETYPE.DELETE
                        showDialog.value = true
                    }) {
                        Text(text = auroraString(R.string.seschneidercharge_pro_delete_the_badge))
                    }
                }
                // The two branches cannot both match, because each checks a different dialogType,
                // so at most one dialog is composed at a time.
                if (dialogType.value != BADGETYPE.NO_DIALOG) {
                    if (dialogType.value == BADGETYPE.DELETE && showDialog.value) {
                        DeleteConformDialog(
                            onDelete = onDeleteContinueButton,
                            showDialog = { showDialog.value = it },
                            badge = badge
                        )
                    } else if (dialogType.value == BADGETYPE.RENAME && showDialog.value) {
                        // The name comes from the dialog's result and every other field from the
                        // card's copy. For example, a badge with lid 1 and comments "Employee
                        // Badge" renamed to "Front desk" reaches the caller with lid 1, the same
                        // uid and comments, and name "Front desk".
                        RenameConformDialog(
                            onRename = {
                                onRenameContinueButton(
                                    ProBadges(
                                        emptyRenameBadge.lid,
                                        uid = emptyRenameBadge.uid,
                                        name = it.name,
                                        comments = emptyRenameBadge.comments
                                    )
                                )
                            },
                            onCancel = {},
                            showDialog = { showDialog.value = it },
                            badge = badge,
                            emptyRenameBadge = emptyRenameBadge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a sample badge only to render the card in the IDE preview; the callbacks do nothing.
 */
@Composable
@Preview
private fun BadgeCardPreview() {
    val sampleBadge = ProBadges(
        1,
        "EF36EZ96",
        name="John Doe",
        comments = "Employee Badge"

    )

    BadgeCard(
        badge = sampleBadge,
        onRenameContinueButton = {},
        onDeleteContinueButton = {}
    )
}

/**
 * Yes/no confirmation for deleting a badge; it keeps no state of its own and closes only through
 * showDialog.
 */
@Composable
private fun DeleteConformDialog(
    onDelete: (ProBadges) -> Unit,
    showDialog: (Boolean) -> Unit,
    badge: ProBadges
) {
    val title: String =
        auroraString(R.string.seschneidercharge_pro_delete_the_badge)
    val message: String =
        auroraString(R.string.seschneidercharge_pro_delete_badge_dialog)

    // The dismiss handler is empty, so tapping outside or pressing back does not close the dialog;
    // only its two buttons do.
    Dialog(onDismissRequest = {}) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            elevation = 0.dp,
        ) {
            val yes: String = auroraString(R.string.seschneidercharge_pro_yes)
            val no: String = auroraString(R.string.seschneidercharge_pro_no)
            Column() {
                /*-----------------Title ------------*/
                Text(
                    text = title,
                    color = SEColor.Dark900,
                )
                Text(text = message)
                Row {
                    // Closes without calling onDelete, so the badge stays as it was.
                    TextButton(onClick = { showDialog(false) }) {
                        Text(text = no)
                    }
                    // Reports the delete before hiding the dialog, so the caller receives the
                    // badge even though this composable is about to leave composition.
                    TextButton(onClick = {
                        onDelete(badge)
                        showDialog(false)
                    }) {
                        Text(text = yes)
                    }
                }
            }
        }
    }
}


/**
 * Lets the user edit a badge name and, on OK, returns a new badge carrying the typed name; the
 * Cancel button passes the unchanged copy to onCancel.
 */
@Composable
fun RenameConformDialog(
    onRename: (ProBadges) -> Unit,
    onCancel: (ProBadges) -> Unit,
    showDialog: (Boolean) -> Unit,
    badge: ProBadges,
    emptyRenameBadge: ProBadges
) {
    // Starts from the current name and lives only while the dialog is composed, so after a cancel,
    // reopening the dialog shows the saved name again and not the discarded edit.
    var rename by remember { mutableStateOf(badge.name) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The dismiss handler is empty, so the dialog closes only through its buttons.
    Dialog(onDismissRequest = {}) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            elevation = 0.dp,
        ) {
            val title: String =
                auroraString(R.string.seschneidercharge_pro_renaming)
            val message: String =
                auroraString(R.string.seschneidercharge_pro_enter_new_name)
            val ok: String = auroraString(R.string.seschneidercharge_pro_ok)
            val no: String = auroraString(R.string.seschneidercharge_pro_no)
            Column() {
                /*-----------------Title ------------*/
                Text(
                    text = title,
                    color = SEColor.Dark900,
                )
                Text(text = message)
                // Single line, so the keyboard's Done action fires instead of inserting a newline,
                // and Done only clears focus without submitting the rename.
                OutlinedTextField(
                    value = rename,
                    onValueChange = { rename = it },
                    modifier = Modifier.focusRequester(focusRequester),
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                )
                Row {
                    // Hands back the untouched copy and closes; the typed text is dropped with
                    // this composable's state.
                    TextButton(onClick = {
                        onCancel(emptyRenameBadge)
                        showDialog(false)
                    }) {
                        Text(text = no)
                    }
                    // Accepts whatever was typed, including an empty or unchanged name, keeps the
                    // badge's other fields, and then hides the dialog.
                    TextButton(onClick = {
                        onRename(
                            ProBadges(
                                badge.lid,
                                uid = badge.uid,
                                name = rename,
                                comments = badge.comments
                            )
                        )
                        showDialog(false)
                    }) {
                        Text(text = ok)
                    }
                }
            }
        }
    }
}
