/*
 * Shows the screen for managing registered pro NFC badges: a counted title, an add button and a
 * scrollable list of badge cards, with bottom sheets for loading and modify progress.
 * ProBadgesUploadPage collects list and modify state from ProBadgesUploadViewModel and passes it
 * to ProBadgeUploadPageContent, which renders it and sends rename and delete actions back up.
 * Fetch and modify failures go to two separate error handlers. After a successful modify the page
 * waits, resets the modify state and fetches again.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.helper.RepeatOnResume
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.navigation.LocalRouteName
import com.se.module.seschneidercharge.toolkit.log_esetup.SESchneiderLog
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.PagePreview
import com.se.module.seschneidercharge.ui.RoundAddButton
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.colorWordInSentence
import com.se.module.seschneidercharge.ui.bottomsheet.AnimatedBottomSheet
import com.se.module.seschneidercharge.ui.bottomsheet.InProgressBottomSheetSurface
import com.se.module.seschneidercharge.ui.error.DefaultErrorHandler
import com.se.module.seschneidercharge.ui.error.rememberMutableErrorState
import com.se.module.seschneidercharge.ui.error.update
import com.se.module.seschneidercharge.ui.theme.PageTitle
import com.se.module.seschneidercharge.ui.theme.SEDimens
import com.se.module.seschneidercharge.view.activity.AuroraTopAppBarState
import kotlinx.coroutines.delay

/**
 * Chooses what the animated bottom sheet shows from the list and modify states, drawing nothing
 * when neither condition holds.
 */
@Composable
fun BadgeManagementPageBottomSheet(
    badgeListState: BadgeListState,
    modifyState: BadgeModifyState,
) {
    // The sheet stays up after Success as well as during InProgress. It is only taken down when
    // the page resets the modify state.
    if (modifyState is BadgeModifyState.InProgress ||
        modifyState is BadgeModifyState.Success
    ) {
        // Any action other than Rename shows the delete text.
        val text =
            when (
                when (modifyState) {
                    is BadgeModifyState.InProgress -> modifyState.action
                    is BadgeModifyState.Success -> modifyState.action
                }
            ) {
                BadgeAction.Rename -> R.string.seschneidercharge_pro_progress_rename.auroraString()
                else -> R.string.seschneidercharge_pro_progress_delete.auroraString()
            }
        InProgressBottomSheetSurface(text)
    }
    // This check is separate from the one above, so a Loading list and an active modify show two
    // progress surfaces together.
    if (badgeListState is BadgeListState.Loading) {
        InProgressBottomSheetSurface(R.string.seschneidercharge_please_wait.auroraString())
    }
}

/**
 * Draws the badge list and wraps it in an AnimatedBottomSheet driven by the list state. Rename
 * passes back the whole list, while delete passes back just the one badge.
 */
@Composable
internal fun ProBadgeUploadPageContent(
    state: BadgeListState,
    modifyState: BadgeModifyState,
    onRenameContinueButton: (listOfBadges: List<ProBadges>) -> Unit,
    onDeleteContinueButton: (badge: ProBadges) -> Unit,
    onNavigateToAddBadges: () -> Unit,
) {
    // The title count and the rendered cards both use this list, so a non-success state shows zero
    // badges and no cards.
    val badges = state.valueOrEmpty

    AnimatedBottomSheet(
        state = state,
        content = { BadgeManagementPageBottomSheet(state, modifyState) },
    ) {
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = SEDimens.smallAltPadding,
                    ),
            verticalArrangement = Arrangement.spacedBy(SEDimens.smallPadding),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The formatted count, for example the count string for 3 badges, is inserted into
                // the sentence and then coloured where it appears in that sentence.
                PageTitle(
                    text =
                        R.string.seschneidercharge_pro_badges_we_have
                            .auroraString(
                                R.string.seschneidercharge_pro_no_of_badges.auroraString(
                                    badges.size,
                                ),
                            )
                            .colorWordInSentence(
                                R.string.seschneidercharge_pro_no_of_badges.auroraString(
                                    badges.size,
                                ),
                            ),
                    modifier =
                        Modifier
                            .padding(bottom = 25.dp),
                )
                RoundAddButton(
                    onClick = onNavigateToAddBadges,
                )
            }
            // Each card's rename callback finds the badge with the same uid in this list,
            // overwrites its name in place and sends the whole list. If no uid matches, nothing
            // changes, but the list is still sent.
            Column(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            bottom = SEDimens.extraExtraSmallPadding,
                        )
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(SEDimens.smallPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // List
                badges.forEach { proBadges ->
                    BadgeCard(
                        badge = proBadges,
                        onRenameContinueButton = { itBadge ->
                            val itemToModify = badges.firstOrNull { it.uid == itBadge.uid }
                            itemToModify?.name = itBadge.name
                            onRenameContinueButton(badges)
                        },
                        onDeleteContinueButton = {
                            onDeleteContinueButton(it)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Preview with mock badges and no modify in progress.
 */
@Composable
@Preview
fun ProBadgesPreview() {
    PagePreview {
        ProBadgeUploadPageContent(
            state = BadgeListState.Success(BadgeManagementManager().mockData()),
            modifyState = BadgeModifyState.NotStarted,
            onRenameContinueButton = {},
            onDeleteContinueButton = {},
            onNavigateToAddBadges = {},
        )
    }
}

/**
 * Wires the view model to the page content and handles fetch, retry and modify feedback.
 */
@Composable
fun PageScope.ProBadgesUploadPage(
    viewModel: ProBadgesUploadViewModel = hiltViewModel(),
    onNavigateToAddBadges: () -> Unit,
) {
    // Runs on every recomposition, setting the shared top bar title each time.
    topBarState.value =
        AuroraTopAppBarState.StateValue(
            title = R.string.seschneidercharge_pro_registered_nfc,
        )
    val state = viewModel.state.collectAsState().value
    val badgeModifyState = viewModel.modifyState.collectAsState().value
    val badges = state.valueOrEmpty

    // Fetch failures are shown through this handler, whose retry calls fetch again.
    val fetchErrorState = rememberMutableErrorState()
    fetchErrorState.DefaultErrorHandler(
        routeName = LocalRouteName.current,
        logMessage = "Failed while fetching the badges ",
        onRetry = { viewModel.fetch() },
    )

    // Holds the last rename or delete call so the modify error handler's retry can repeat it. If
    // no modify has run yet, retry does nothing.
    val lastModify = remember { mutableStateOf<(() -> Unit)?>(null) }
    val modifyErrorState = rememberMutableErrorState()
    modifyErrorState.DefaultErrorHandler(
        routeName = LocalRouteName.current,
        logMessage = "Failed while rename the badge",
        onRetry = { lastModify.value?.invoke() },
    )

    // Fetching on every resume also brings in badges added on another screen after navigating
    // back.
    RepeatOnResume(
        onResume = {
            viewModel.fetch()
        },
    )

    // Keyed on Unit, so the screen view is logged once when the page enters composition.
    LaunchedEffect(Unit) {
        SESchneiderLog.v(TAG, "Pro Badges Upload Screen")
    }

    // Keyed on the state, so a given Error instance is reported once rather than on every
    // recomposition.
    LaunchedEffect(state) {
        if (state is BadgeListState.Error) {
            fetchErrorState update state.cause
        }
    }

    // When badgeModifyState changes during the delay, the effect restarts and cancels this
    // coroutine, so the reset and refetch are skipped for the old Success. Resetting clears the
    // progress sheet, and the fetch then reloads the list from the view model.
    LaunchedEffect(badgeModifyState) {
        when (badgeModifyState) {
            is BadgeModifyState.Success -> {
                delay(2000L) // Keep the success dialog displayed for 2 seconds
                viewModel.resetModifyState()
                viewModel.fetch()
            }
            is BadgeModifyState.Error -> {
                modifyErrorState update badgeModifyState.cause
            }
            else -> Unit
        }
    }

    // Each callback stores its call in lastModify before invoking it. The rename callback ignores
    // the list it receives and sends the page's own badges value, while delete sends the chosen
    // badge together with that value.
    ProBadgeUploadPageContent(
        state = state,
        modifyState = badgeModifyState,
        onRenameContinueButton = {
            lastModify.value = { viewModel.modifyBadges(badges, BadgeAction.Rename) }
            lastModify.value?.invoke()
        },
        onDeleteContinueButton = {
            lastModify.value = {
                viewModel.removeABadge(
                    it,
                    badges,
                )
            }
            lastModify.value?.invoke()
        },
        onNavigateToAddBadges = onNavigateToAddBadges,
    )
}
