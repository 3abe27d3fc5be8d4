/*
 * Renders the rename dialog for one pro badge and reports the user's choice through callbacks
 * supplied by the caller. Each keystroke is written both into the shared renameState and straight
 * into the badge's name, so the badge is already edited before any button is pressed. Cancel hides
 * the dialog, restores the name captured when the dialog first composed, clears renameState and
 * hands a blank-named emptyRenameBadge to onCancel. Save hides the dialog and hands the edited
 * badge to onRename.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.ui.AuroraTextField
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.theme.SEColor

/**
 * Content of the rename dialog: title, name input and cancel / save buttons.
 */
internal class RenameConformDialogContent(
    private val focusRequester: FocusRequester,
    private val renameState: MutableState<String>,
    private val focusManager: FocusManager,
    private val badge: ProBadges,
    private val showDialog: (Boolean) -> Unit,
    private val emptyRenameBadge: ProBadges,
    private val onCancel: (ProBadges) -> Unit,
    private val onRename: (ProBadges) -> Unit
) {

    /**
     * Calling the instance as a function emits the dialog content into the current composition.
     */
    @Composable
    operator fun invoke() {
        // Captured once per badge instance, because later recompositions would otherwise read the
        // name already overwritten by typing and Cancel could not restore it.
        val originalName = remember(badge) { badge.name }
        Box(contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.Top) {
                Text(
                    text = auroraString(R.string.seschneidercharge_pro_rename_the_badge),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center,
                    )
                )
                // The field shows renameState rather than badge.name, so it starts with whatever
                // the caller put into renameState, for example an empty string after a previous
                // cancel.
                AuroraTextField(
                    "",
                    onValueChange = { renameValue ->
                        renameState.value = renameValue
                        badge.apply { name = renameValue }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    value = renameState.value,
                    focusRequester = focusRequester,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    })
                )
                // Vertical gap between the input and the button row.
                Spacer(Modifier.padding(20.dp))
                Divider(color = Color.Gray)
                // Both buttons use weight 0.1f, so they split the 40dp row equally around the 1dp
                // divider.
                Row(modifier = Modifier.height(40.dp)) {
                    Text(text = auroraString(R.string.seschneidercharge_change_password_cancel),
                        modifier = Modifier
                            .clickable {
                                // showDialog(false) returns Unit, so run only orders the steps:
                                // the dialog is hidden first, then the name is restored and the
                                // callback fires.
                                showDialog(false).run {
                                    badge.name = originalName
                                    // Clearing the shared input means the next opening of the
                                    // dialog starts with an empty field.
                                    renameState.value = ""
                                    // onCancel receives emptyRenameBadge with its name reset to
                                    // blank, not the badge being edited, which keeps the edited
                                    // badge out of the cancel path.
                                    emptyRenameBadge.apply { name = "" }.run {
                                        onCancel(this)
                                    }
                                }
                            }
                            .size(18.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically),
                        color = SEColor.ACTIVE_GREEN,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                    )
                    // Thin vertical line separating Cancel from Save.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.Gray
                    )
                    Text(
                        text = auroraString(R.string.seschneidercharge_change_password_save),
                        modifier = Modifier
                            .clickable {
                                // Save does no check on the text, so an empty name typed by the
                                // user is passed on as is.
                                showDialog(false).run {
                                    // The badge already carries the typed name, because
                                    // onValueChange wrote it on every keystroke.
                                    onRename(badge)
                                }
                            }
                            .size(18.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically),
                        color = SEColor.ACTIVE_GREEN,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
