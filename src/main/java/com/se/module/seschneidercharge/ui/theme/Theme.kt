/*
 * Holds the module's fixed colours and spacings, plus two small Compose helpers built on them: a
 * page title drawn in the theme's h6 text style with padding around it, and the button colours for
 * a dismiss button, with a white background and anthracite grey content.
 */
package com.se.module.seschneidercharge.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

object SEColor {
    val ACTIVE_GREEN = Color(0xFF3DCD58)
    val ANTHRACITE_GREY = Color(0xFF333333)
    val MEDIUM_GREY = Color(0xFF9FA0A4)
    val WHITE = Color(0xFFFFFFFF)
    val TEXT_SECONDARY = Color(0xFF626469)
    val FREE_SPEECH_RED = Color(0xFFDC0A0A)
    val INFO_LINE_BLACK = Color(0xFF000000)
    val Dark900 = Color(0xFF1A1A1A)
}

object SEDimens {
    val extraExtraSmallPadding = 2.dp
    val ExtraSmallPadding = 4.dp
    val smallPadding = 8.dp
    val smallAltPadding = 12.dp
    val linePadding = 16.dp
}

/**
 * The padding defaults to SEDimens.linePadding (16 dp) on every side. It is chained after the
 * caller's modifier, so whatever that modifier sets runs first and the padding is added after it.
 */
@Composable
fun PageTitle(text: AnnotatedString, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(SEDimens.linePadding)) {
    Text(text, modifier.padding(contentPadding), style = MaterialTheme.typography.h6)
}

/**
 * Only the background and content colours are given; every other button colour keeps the Material
 * default.
 */
@Composable
fun getDismissButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(backgroundColor = SEColor.WHITE, contentColor = SEColor.ANTHRACITE_GREY)
