/*
 * Shows one settings row for a Wi-Fi password: a label, an info button, the current password in
 * gray and an edit icon, with an error message underneath. Tapping either the password text or the
 * icon sets the local showDialog flag, which makes ProChangePasswordPopup compose. The popup
 * receives the fetch state and the onChange callback, and it reports back through its trailing
 * lambda whether it should stay open. This layout never calls onChange itself.
 */
package com.se.module.seschneidercharge.view.feature.pronetwork

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.se.module.seschneidercharge.model.entity.WifiNetworkSettings
import com.se.module.seschneidercharge.ui.theme.SEColor
import com.se.module.seschneidercharge.ui.theme.SEDimens
import com.se.module.seschneidercharge.view.tooltip.InfoButton

/**
 * Composable that allows the user to change the password
 */
@Composable
fun ProChangePasswordLayout(
    label: String,
    infoBubbleText: String,
    state: ProNetworkFetchState,
    onChange: (WifiNetworkSettings, Boolean) -> Unit,
    password: String,
    errorMessage: String
){
    // The remember call keeps the flag across recompositions, so the popup stays open while the
    // parent redraws.
    var showDialog by remember { mutableStateOf(false) }

    if(showDialog){
        ProChangePasswordPopup(
            state,
            onChange
        ){
            // The popup's boolean is stored as given, so sending false closes the popup.
            showDialog = it
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SEDimens.extraExtraSmallPadding)
                ,
        ){
            // The password text and icon button have no weight, so they are measured first. The
            // 0.4 and 0.2 weights then split the leftover width 2:1 between the label and the info
            // button.
            Text(
                text = label,
                modifier = Modifier
                    .weight(0.4f)
            )
            InfoButton(
                text = infoBubbleText,
                modifier = Modifier
                    .weight(0.2f)
            )
            Text(
                text = password,
                color = Color.Gray,
                modifier = Modifier
                    .clickable { showDialog = true }
            )
            IconButton(onClick = { showDialog = true }) {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = null
                )
            }

        }
        // This text is always part of the column, whatever errorMessage holds.
        Text(
            text = errorMessage,
            color = SEColor.FREE_SPEECH_RED
        )
    }
}
