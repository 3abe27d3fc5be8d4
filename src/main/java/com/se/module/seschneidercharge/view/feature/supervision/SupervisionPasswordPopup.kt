/*
 * Shows two modal Compose dialogs that share one layout: a title, an optional grey message, a gray
 * divider, then a 40dp row of two text buttons split by a vertical divider.
 * AuthPasswordConfirmationPopup is a yes/no confirmation that only forwards taps and dismissal to
 * the caller's callbacks. ProSupervisionPasswordPopup keeps the typed password and a save-enabled
 * flag in remembered state. It recomputes the flag through enableSaveButton on every keystroke and
 * hands the password to onSave only while the flag is true. A preview renders the confirmation
 * dialog without a message.
 */
package com.se.module.seschneidercharge.view.feature.supervision

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PagePreview
import com.se.module.seschneidercharge.ui.PasswordOutlinedTextField
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.defaultPassword
import com.se.module.seschneidercharge.ui.theme.SEColor

/**
 * Stateless yes/no dialog; the caller decides what each answer does and must remove the dialog
 * from composition itself, since nothing here hides it.
 */
@Composable
fun AuthPasswordConfirmationPopup(title: String, message: String?, onConfirmYes: () -> Unit, onConfirmNo: () -> Unit) {
    // Back press or a tap outside the surface calls onConfirmNo, so dismissing counts the same as
    // tapping "no".
    Dialog(onDismissRequest = onConfirmNo) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h1,
                )
                // When message is null no Text is emitted at all, so the divider follows the title
                // with only the spacer gap.
                message?.let { msg ->
                    Text(
                        text = msg,
                        modifier = Modifier.padding(top = 10.dp),
                        color = SEColor.MEDIUM_GREY,
                        fontSize = 15.sp
                    )
                }
                // A Spacer with no size but 10dp padding on every side takes 20dp of height, which
                // sets the gap above the divider.
                Spacer(modifier = Modifier.padding(10.dp))

                Divider(color = Color.Gray)

                Row(
                    modifier = Modifier.height(40.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both buttons carry the same weight, so they split the row width equally
                    // around the 1dp divider whatever their label lengths.
                    Text(
                        modifier = Modifier
                            .clickable(onClick = onConfirmNo)
                            .size(18.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically),
                        text = auroraString(R.string.seschneidercharge_pro_auth_password_decision_popup_no),
                        color = SEColor.FREE_SPEECH_RED,
                        textAlign = TextAlign.Center
                    )
                    // fillMaxHeight stretches the separator to the row's fixed 40dp height.
                    Divider(modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.Gray
                    )
                    Text(
                        modifier = Modifier
                            .clickable(onClick = onConfirmYes)
                            .size(18.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically),
                        text = auroraString(R.string.seschneidercharge_pro_auth_password_decision_popup_yes),
                        color = SEColor.ACTIVE_GREEN,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Passing a null message previews the title-only layout on a Pixel 3 sized canvas.
 */
@Preview(device = "id:pixel_3")
@Composable
fun PreviewPasswordPopUp() {
    PagePreview {
        AuthPasswordConfirmationPopup(
            title = "the RFID badge is already coupled with a profile. do you overwrite the profile?",
            message = null,
            onConfirmYes = {},
            onConfirmNo = {}
        )
    }
}

/**
 * Password entry dialog; onSave receives the raw typed text, and cancel and outside dismissal both
 * go to onDismiss.
 */
@Composable
fun ProSupervisionPasswordPopup(
    title: String,
    message: String?,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // remember keeps the text across recompositions, but it starts empty again each time the
    // dialog re-enters composition.
    var password by remember { mutableStateOf("") }
    // Starts false because an empty password fails the 16 to 20 length rule.
    var saveButtonEnabled by remember {
        mutableStateOf(false)
    }

    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h1,
                )
                message?.let { msg ->
                    Text(
                        text = msg,
                        modifier = Modifier.padding(top = 10.dp),
                        color = SEColor.MEDIUM_GREY,
                        fontSize = 15.sp
                    )
                }

                // The flag is computed from newPassword before password is assigned, so both
                // change in the same handler. For example, typing the 16th character turns the
                // flag true, and a 21st character turns it false again.
                PasswordOutlinedTextField(
                    "",
                    value = password,
                    onValueChange = { newPassword ->
                        saveButtonEnabled = enableSaveButton(newPassword)
                        password = newPassword
                    },
                    hintText = auroraString(R.string.seschneidercharge_pro_supervision_password_popup_placeholder),
                    keyboardOptions = KeyboardOptions.defaultPassword.copy(
                        imeAction = ImeAction.Done
                    )
                )

                Spacer(modifier = Modifier.padding(10.dp))

                Divider(color = Color.Gray)

                Row(
                    modifier = Modifier.height(40.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // No colour is given, so the cancel label uses the default text colour rather
                    // than a red or green accent.
                    Text(
                        modifier = Modifier
                            .clickable(onClick = onDismiss)
                            .size(18.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically),
                        text = auroraString(R.string.seschneidercharge_pro_supervision_password_popup_cancel_button),
                        textAlign = TextAlign.Center
                    )
                    Divider(modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.Gray
                    )
                    // The label stays clickable even when disabled; the check inside the handler
                    // is what blocks saving. With 15 characters a tap does nothing and the label
                    // is grey. With 16 characters the label turns green and a tap calls onSave
                    // with the typed password.
                    Text(
                        modifier = Modifier
                            .clickable(onClick = {
                                if (saveButtonEnabled)
                                    onSave(password)
                            })
                            .size(18.dp)
                            .weight(0.1f)
                            .align(Alignment.CenterVertically),
                        text = auroraString(R.string.seschneidercharge_pro_supervision_password_popup_save_button),
                        color = if (saveButtonEnabled) SEColor.ACTIVE_GREEN else SEColor.MEDIUM_GREY,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

// Saving is allowed only for passwords of 16 to 20 characters.
internal fun enableSaveButton(password: String): Boolean =
    password.length in 16..20
