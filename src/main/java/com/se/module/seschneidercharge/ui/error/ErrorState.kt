/*
 * Keeps a page's current ErrorCause in saveable state and shows it as a dialog.
 * rememberMutableErrorState survives configuration changes because the causes are Parcelable, and
 * update sets a cause. DefaultErrorHandler draws nothing while NoErrorCause is held; otherwise it
 * logs and opens a dialog that clears the state on dismiss.
 */
package com.se.module.seschneidercharge.ui.error

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.model.NoErrorCause
import com.se.module.seschneidercharge.toolkit.log_esetup.SESchneiderLog

/** An error state that starts with no error. */
@Composable
fun rememberMutableErrorState(): MutableState<ErrorCause> = rememberSaveable { mutableStateOf<ErrorCause>(NoErrorCause) }

infix fun MutableState<ErrorCause>.update(cause: ErrorCause) {
    value = cause
}

/** Shows the error, if any, in a dialog; retry (when given) clears it and runs again. */
@Composable
fun MutableState<ErrorCause>.DefaultErrorHandler(routeName: String, logMessage: String, onRetry: (() -> Unit)? = null) {
    val cause = value
    // Reading value makes this recompose when the cause changes; clearing it to NoErrorCause
    // removes the dialog.
    if (cause == NoErrorCause) return
    SESchneiderLog.e(tag = TAG, msg = "$routeName: $logMessage ($cause)")
    AlertDialog(
        onDismissRequest = { value = NoErrorCause },
        text = { Text(stringResource(R.string.seschneidercharge_error_message)) },
        confirmButton = {
            TextButton(onClick = { value = NoErrorCause; onRetry?.invoke() }) {
                Text(stringResource(if (onRetry != null) R.string.seschneidercharge_retry else R.string.seschneidercharge_pro_ok))
            }
        }
    )
}
