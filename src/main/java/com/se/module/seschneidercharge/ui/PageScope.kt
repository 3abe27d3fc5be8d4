/*
 * Shared plumbing for the module's Compose pages. A PageScope carries the navigation controller
 * and the top-bar state. Page writes its title into that state and lays out the content in a
 * padded scrolling column. The enums, the demo-country local and the string helpers are small
 * pieces the pages draw on.
 */
package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.navigation.NavHostController
import com.se.module.seschneidercharge.model.entity.ProductCountry
import com.se.module.seschneidercharge.ui.theme.SEColor
import com.se.module.seschneidercharge.ui.theme.SEDimens
import com.se.module.seschneidercharge.view.activity.AuroraTopAppBarState

/** What every page of the module works with: the navigation and the top bar. */
class PageScope(
    val navController: NavHostController,
    val topBarState: MutableState<AuroraTopAppBarState>
)

enum class ChargerType { SCHNEIDER_CHARGE, SCHNEIDER_CHARGE_PRO, UNKNOWN }

enum class StepState { NOT_STARTED, IN_PROGRESS, COMPLETED }

/** The country chosen for the demo charger. */
val LocalDemoCountry = compositionLocalOf { ProductCountry.FRANCE }

/**
 * Pages composed inside content read value from LocalDemoCountry; outside any provider they get
 * FRANCE.
 */
@Composable
fun ProvideDemoCountry(value: ProductCountry, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDemoCountry provides value, content = content)
}

@Composable
fun PagePreview(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

object SEIcon {
    @Composable
    fun AddItem(contentDescription: String) {
        Icon(Icons.Filled.Add, contentDescription = contentDescription, tint = SEColor.WHITE)
    }
}

/**
 * Both forms call stringResource, filling the resource's format arguments from args in order.
 */
@Composable
fun Int.auroraString(vararg args: Any): String = stringResource(this, *args)

/**
 * Without this name both functions compile to the same JVM signature, since the extension receiver
 * becomes an ordinary first Int parameter.
 */
@JvmName("auroraStringOf")
@Composable
fun auroraString(id: Int, vararg args: Any): String = stringResource(id, *args)

/** The sentence with [word] in green. */
fun String.colorWordInSentence(word: String): AnnotatedString = buildAnnotatedString {
    // Only the first occurrence is coloured. For "Tap Next now" and "Next", start is 4 and green
    // covers 4 until 8. A missing word gives -1 and an empty word 0, and both leave the sentence
    // plain.
    val start = indexOf(word)
    append(this@colorWordInSentence)
    if (word.isNotEmpty() && start >= 0) addStyle(SpanStyle(color = SEColor.ACTIVE_GREEN), start, start + word.length)
}

/** A page: sets the top bar title and lays out its content in a scrolling column. */
@Composable
fun PageScope.Page(title: Int, content: @Composable ColumnScope.() -> Unit) {
    // Keyed on the title, so the top bar is written when the page appears or its title changes,
    // not on every recomposition.
    LaunchedEffect(title) { topBarState.value = AuroraTopAppBarState.StateValue(title) }
    // Padding comes after verticalScroll, so it is applied inside the scrolled content and moves
    // with it.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(SEDimens.smallPadding),
        verticalArrangement = Arrangement.spacedBy(SEDimens.smallPadding),
        content = content
    )
}

