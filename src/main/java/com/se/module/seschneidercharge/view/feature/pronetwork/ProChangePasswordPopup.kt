/*
 * Shows a modal dialog that collects a new Wi-Fi password and hands it back to the caller instead
 * of saving it. The typed text lives only in this composable's remembered state. Visibility is
 * controlled through setShowDialog, which every exit path here calls with false. The caller's
 * onChange is invoked only from the save label, and only when the fetch state already holds Wi-Fi
 * settings to copy.
 */
package com.se.module.seschneidercharge.view.feature.pronetwork

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.WifiNetworkSettings
import com.se.module.seschneidercharge.ui.PasswordOutlinedTextField
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.defaultPassword
import com.se.module.seschneidercharge.ui.theme.SEColor

@Composable
fun ProChangePasswordPopup(
    state: ProNetworkFetchState,
    onChange: (WifiNetworkSettings, Boolean) -> Unit,
    setShowDialog: (Boolean) -> Unit
){
    // Starts empty and lives only in this composition; the save handler reads it when the save
    // label is tapped.
    var changePassword by remember { mutableStateOf("") }

    // Tapping outside the dialog or pressing back only hides it, so the typed password is dropped
    // without calling onChange.
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.White
        ) {
            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = auroraString(id = R.string.seschneidercharge_change_wifi_password),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default,
                            textAlign = TextAlign.Center,
                        ),
                    )

                    // The label is empty, so the placeholder string is the only prompt the user
                    // sees. The default password keyboard options are copied so that only the IME
                    // action changes to Done.
                    PasswordOutlinedTextField(
                        label = "",
                        value = changePassword,
                        hintText = auroraString(id = R.string.seschneidercharge_change_password_placeholder),
                        onValueChange = { changePassword = it },
                        keyboardOptions= KeyboardOptions.defaultPassword.copy(
                            imeAction = ImeAction.Done,
                        )
                    )
                    // Padding on an empty Spacer adds 10dp on every side, which gives a 20dp gap
                    // above the divider.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Divider(color = Color.Gray)
                    // The 40dp height bounds the row, so the vertical divider fills exactly that
                    // height. Both labels carry equal weights, so they split the width left after
                    // the 1dp divider evenly.
                    Row(
                        modifier = Modifier.height(40.dp),
                        horizontalArrangement = Arrangement.Start
                    ){
                        Text(
                            text = auroraString(id = R.string.seschneidercharge_change_password_cancel),
                            modifier = Modifier
                                .clickable(onClick = { setShowDialog(false) }).size(18.dp).weight(0.1f)
                                .align(Alignment.CenterVertically),
                            textAlign = TextAlign.Center,
                        )
                        // fillMaxHeight combined with a 1dp width turns the horizontal-style
                        // Divider into a vertical separator between the two labels.
                        Divider(
                            color = Color.Gray,
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp)
                        )
                        // The dialog is hidden before the state is read. If valueOrNull or its
                        // wifiSettings is null, the dialog still closes and nothing is sent.
                        Text(
                            text = auroraString(id = R.string.seschneidercharge_change_password_save),
                            modifier = Modifier.clickable(onClick = {
                                setShowDialog(false)
                                val wifiSettings = state.valueOrNull?.wifiSettings
                                if (wifiSettings != null){
                                    // Only password and updatePassword change; every other field
                                    // comes from the fetched settings. The text is passed exactly
                                    // as typed, even when it is empty, together with true as the
                                    // second argument.
                                    onChange(wifiSettings.copy(password = changePassword, updatePassword = true), true)
                                }
                            }).size(18.dp).weight(0.1f)
                                .align(Alignment.CenterVertically),
                            color = SEColor.ACTIVE_GREEN,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
