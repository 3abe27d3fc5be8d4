/*
 * Adds one badge by reading the charger's whole badge list, appending the new entry and writing
 * the whole list back through the two use cases. The page keeps the typed UID and name in
 * remembered state and calls the view model on next. It returns through onBack once the write
 * succeeds, and on any failure it stays and shows the error text.
 */
package com.se.module.seschneidercharge.view.feature.pro_add_badges

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.GetBadgesListUseCase
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.PutBadgesListUseCase
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Adds a badge (its UID as read on the badge, and a name) to the charger's list. */
class ProAddBadgesViewModel(
    private val getBadgesListUseCase: GetBadgesListUseCase,
    private val putBadgesListUseCase: PutBadgesListUseCase
) : ViewModel() {
    /**
     * Compose state for the error text: set true when the read or the write does not end in
     * Success, and set false only by a successful write.
     */
    var failed by mutableStateOf(false)
        private set

    fun add(uid: String, name: String, onDone: () -> Unit) {
        viewModelScope.launch {
            // first skips Loading emissions and takes the first settled result, so the list is
            // read once rather than collected.
            val current = getBadgesListUseCase().first { it !is Resource.Loading }
            if (current !is Resource.Success) {
                failed = true
                return@launch
            }
            // A successful read with a null value counts as an empty list.
            val badges = current.value.orEmpty()
            // The new lid is one more than the largest existing lid, or 1 for an empty list: with
            // lids 1, 2 and 5 the new badge gets 6. A UID already in the list is added again as a
            // separate entry.
            val added = badges + ProBadges((badges.maxOfOrNull { it.lid } ?: 0) + 1, uid, name, "")
            // The whole list, new badge included, is written; only a final Success clears failed
            // and calls onDone.
            failed = putBadgesListUseCase(added).first { it !is Resource.Loading } !is Resource.Success
            if (!failed) onDone()
        }
    }
}

@Composable
fun PageScope.ProAddBadgesPage(onBack: () -> Unit) {
    val viewModel = hiltViewModel<ProAddBadgesViewModel>()
    var uid by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    Page(R.string.seschneidercharge_add_badges_title) {
        OutlinedTextField(uid, { uid = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_badge_uid)) })
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_badge_name)) })
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_error_message))
        // onBack doubles as the done callback, so a successful add returns to the previous page.
        PageButton(R.string.seschneidercharge_next) { viewModel.add(uid, name, onBack) }
        PageButton(R.string.seschneidercharge_back, onBack)
    }
}
