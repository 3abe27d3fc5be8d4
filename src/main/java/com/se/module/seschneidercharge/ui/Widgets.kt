/*
 * Small reusable Compose widgets: a masked password field with a matching keyboard preset, a card
 * showing one certificate's name with replace and delete actions, and a titled settings body. Each
 * one only draws and forwards clicks or edits to the caller's callbacks; none holds state of its
 * own.
 */
package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.Certificate
import com.se.module.seschneidercharge.ui.theme.SEDimens

/**
 * PasswordVisualTransformation masks the input for display only; onValueChange still receives the
 * plain text.
 */
@Composable
fun PasswordOutlinedTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hintText: String,
    keyboardOptions: KeyboardOptions
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth(),
    label = { Text(label) },
    placeholder = { Text(hintText) },
    visualTransformation = PasswordVisualTransformation(),
    keyboardOptions = keyboardOptions
)

/**
 * A password keyboard with autocorrect off, for passing as keyboardOptions to the field above.
 */
val KeyboardOptions.Companion.defaultPassword: KeyboardOptions
    get() = KeyboardOptions(keyboardType = KeyboardType.Password, autoCorrectEnabled = false)

/** A certificate on the charger, with replace and delete. */
@Composable
fun CertificateCard(certificate: Certificate, onReplaceButtonClick: () -> Unit, onDeleteButtonClick: () -> Unit) {
    // The card shows only the name; what replace and delete do is left to the callbacks.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(SEDimens.smallPadding)) {
            Text(certificate.name, style = MaterialTheme.typography.subtitle1)
            Row {
                TextButton(onReplaceButtonClick) { Text(stringResource(R.string.seschneidercharge_replace)) }
                TextButton(onDeleteButtonClick) { Text(stringResource(R.string.action_delete)) }
            }
        }
    }
}

/** A settings page's body under its title. */
@Composable
fun SettingsPageContent(title: String, content: @Composable () -> Unit) {
    // The title sits above content in a full-size column; content is not made scrollable here.
    Column(Modifier.fillMaxSize()) {
        Text(title, Modifier.padding(SEDimens.smallAltPadding), style = MaterialTheme.typography.h6)
        content()
    }
}
