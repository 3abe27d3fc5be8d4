package com.se.module.seschneidercharge.view.feature.pro_auth_badges

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** Whether charging needs a badge; next goes to the badge list. */
@Composable
fun PageScope.ProAuthAndBadgesPage(onNext: () -> Unit, onBack: () -> Unit) = SettingsPage(
    R.string.seschneidercharge_auth_badges_title, "authentication",
    listOf("authenticationMode" to R.string.seschneidercharge_field_authentication_mode),
    onNext
) { PageButton(R.string.seschneidercharge_back, onBack) }
