package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.injection.hiltViewModel
import kotlinx.coroutines.launch

/**
 * One group of the charger's settings, as the text the page shows: read from the charger, edited,
 * then written back.
 */
class ChargerSettingsViewModel(private val repository: Repository) : ViewModel() {
    val values = mutableStateMapOf<String, String>()
    /** What the page shows for a key that the charger and the user leave empty; saved as shown. */
    val defaults = mutableMapOf<String, String>()
    var failed by mutableStateOf(false)
        private set

    fun load(name: String) {
        viewModelScope.launch {
            // A group the charger does not hold yet leaves the fields empty.
            runCatching { repository.readSettings(name) }.getOrNull()?.forEach { (key, value) ->
                if (key !in values) values[key] = value?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }.orEmpty()
            }
        }
    }

    fun save(name: String, onSaved: () -> Unit) {
        viewModelScope.launch {
            failed = runCatching { repository.writeSettings(name, defaults + values) }.isFailure
            if (!failed) onSaved()
        }
    }
}

/**
 * A page that edits one group of settings: a field per key, then the button that writes them to
 * the charger and moves on.
 */
@Composable
fun PageScope.SettingsPage(
    title: Int,
    name: String,
    fields: List<Pair<String, Int>>,
    onSaved: () -> Unit,
    extra: @Composable ColumnScope.(ChargerSettingsViewModel) -> Unit = {}
) {
    val viewModel = hiltViewModel<ChargerSettingsViewModel>()
    LaunchedEffect(name) { viewModel.load(name) }
    Page(title) {
        fields.forEach { (key, label) ->
            OutlinedTextField(
                value = viewModel.values[key].orEmpty(),
                onValueChange = { viewModel.values[key] = it },
                label = { Text(stringResource(label)) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        extra(viewModel)
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_error_message))
        Button(onClick = { viewModel.save(name, onSaved) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.seschneidercharge_next))
        }
    }
}

/** A full-width button with a text. */
@Composable
fun PageButton(text: Int, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(text)) }
}

@Composable
fun PageButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
}
