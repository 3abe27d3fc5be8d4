/*
 * Two tutorial pages, each a text with a next and a skip button. TutorialPageNavigation carries
 * the two routes both pages call, so page one's next leads to page two and both pages can reach
 * the connection step.
 */
package com.se.module.seschneidercharge.view.feature.tutorial

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/**
 * Routes shared by both tutorial pages; each button calls one of them directly when tapped.
 */
data class TutorialPageNavigation(
    val navigateToConnection: () -> Unit,
    val navigateToTutorialTwo: () -> Unit
)

@Composable
fun PageScope.TutorialPageOne(navigation: TutorialPageNavigation) {
    /**
     * The title stays the same on both pages; only the text changes.
     */
    Page(R.string.seschneidercharge_tutorial_title) {
        Text(stringResource(R.string.seschneidercharge_tutorial_one_text))
        PageButton(R.string.seschneidercharge_next, navigation.navigateToTutorialTwo)
        PageButton(R.string.seschneidercharge_skip, navigation.navigateToConnection)
    }
}

@Composable
fun PageScope.TutorialPageTwo(navigation: TutorialPageNavigation) {
    Page(R.string.seschneidercharge_tutorial_title) {
        Text(stringResource(R.string.seschneidercharge_tutorial_two_text))
        // On the last page, next goes on to the connection step.
        PageButton(R.string.seschneidercharge_next, navigation.navigateToConnection)
        PageButton(R.string.seschneidercharge_skip, navigation.navigateToTutorialTwo)
    }
}
