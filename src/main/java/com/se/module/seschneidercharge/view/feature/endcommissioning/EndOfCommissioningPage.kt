/*
 * Shows the end-of-commissioning text with one Next button, which runs the action the caller
 * passes.
 */
package com.se.module.seschneidercharge.view.feature.endcommissioning

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

@Composable
fun EndOfCommissioningPage(scope: PageScope, endOfCommissioningNavigateAction: () -> Unit) =
    scope.Page(R.string.seschneidercharge_end_title) {
        Text(stringResource(R.string.seschneidercharge_end_text))
        // Next is the page's only way on; the caller decides where it leads.
        PageButton(R.string.seschneidercharge_next, endOfCommissioningNavigateAction)
    }
