/*
 * Shows a horizontally scrolling row of phase wiring cards with arrow buttons laid over each end,
 * which move the row by one item. Tapping a card sends a copy of the settings, with that wiring
 * set, to onChange. For wirings listed by infoMessagePhases, it also asks for the dialog when
 * iMaxUser is above 10. A single list state is shared by the row, both arrows, the end and scroll
 * checks, and the effect that brings the current selection into view.
 */
package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.helper.getPhaseList
import com.se.module.seschneidercharge.model.entity.PhaseWiring
import com.se.module.seschneidercharge.model.entity.ProElectricalSettings
import com.se.module.seschneidercharge.model.entity.infoMessagePhases
import com.se.module.seschneidercharge.ui.theme.SEColor
import com.se.module.seschneidercharge.ui.theme.SEDimens
import kotlinx.coroutines.launch

/**
 * A fixed 32×72 dp button whose colour fills both the button and the image; zIndex 1 makes it draw
 * above the row it overlaps.
 */
@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconResId: Int,
    contentDescription: String = "",
    backgroundColor: Color = SEColor.ACTIVE_GREEN
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(32.dp, 72.dp)
            .background(backgroundColor)
            .zIndex(1f)
    ) {
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.background(backgroundColor)
        )
    }
}

@Composable
fun PhaseWiringSelector(
    settings: ProElectricalSettings?,
    onChange: (ProElectricalSettings) -> Unit,
    setDialogVisibility: (Boolean) -> Unit
    ) {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberLazyListState()

    // Null settings give an empty list, so the row has no cards, the right arrow is hidden and
    // clicks can change nothing.
    val phaseList = settings?.getPhaseList() ?: emptyList()

    // Prüfen, ob das letzte Element vollständig sichtbar ist
    val isAtEnd by remember {
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            // Before the first layout, or with no items, there are no visible items, so the row
            // counts as not at the end.
            if (visibleItemsInfo.isEmpty()) return@derivedStateOf false

            val lastVisibleItem = visibleItemsInfo.last()

            // Prüfe, ob der letzte Index sichtbar ist UND das letzte Element innerhalb des Viewports endet
            lastVisibleItem.index == layoutInfo.totalItemsCount - 1 &&
                    (lastVisibleItem.offset + lastVisibleItem.size) <= layoutInfo.viewportEndOffset
        }
    }

   // Uses the index only, so the left arrow stays hidden while the first card is merely
   // part-scrolled.
   val isScrolled = remember{derivedStateOf { state.firstVisibleItemIndex > 0 }}

    // Keyed on the selected wiring, so this runs on first composition and after each selection
    // change; a wiring not in the list (index -1) causes no scroll.
    LaunchedEffect(settings?.phaseWiring) {
        val index = phaseList.indexOf(settings?.phaseWiring)
        if (index != -1) {
            state.animateScrollToItem(index)
        }
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(150.dp)
        .padding(0.dp),
        contentAlignment = Alignment.TopStart)
    {
        LazyRow(
            modifier = Modifier.padding(SEDimens.linePadding),
            state = state,
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(phaseList.size) { index ->
                val wiring = phaseList[index]
                val isSelected = wiring == settings?.phaseWiring
                // Keyed on the wiring, settings and both callbacks, so the lambda is rebuilt when
                // any of them change and never acts on stale settings.
                val onClick: () -> Unit = remember(wiring, settings, setDialogVisibility, onChange) {
                    {
                        if (infoMessagePhases().contains(wiring)) {
                           // With iMaxUser 32 (as in the preview) the dialog is requested; with 10
                           // or null (read as 0) it is not, because the test is strictly greater
                           // than 10.
                           val userWarningLevel = settings?.iMaxUser ?: 0.toInt()
                            if (userWarningLevel > 10) {
                                setDialogVisibility(true)
                            }
                        }
                        // The change is sent whether or not the dialog was requested; with null
                        // settings nothing is sent.
                        settings?.let { onChange(it.copy(phaseWiring = wiring)) }
                    }
                }
                PhaseCard(
                    isSelected = isSelected,
                    onClick = onClick,
                    phaseWiring = wiring
                )
            }
        }
        // The arrows come after the LazyRow in the Box, so they sit on top of the cards at the
        // start and end edges.
        if (isScrolled.value)
        CustomIconButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = {
                coroutineScope.launch {
                    // Steps back one card from the first visible one and clamps at 0.
                    val currentIndex = state.firstVisibleItemIndex
                    state.animateScrollToItem((currentIndex - 1).coerceAtLeast(0))
                }
            },
            iconResId = R.drawable.seschneidercharge_pro_scroll_left
        )
            if (phaseList.isNotEmpty() && !isAtEnd)
        CustomIconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = {
                coroutineScope.launch {
                    val currentIndex = state.firstVisibleItemIndex
                    // Steps forward one card and clamps at the last index; with 5 cards and card 4
                    // first visible, it stays at 4.
                    state.animateScrollToItem((currentIndex + 1).coerceAtMost(phaseList.lastIndex))
                }
            },
            iconResId = R.drawable.seschneidercharge_pro_scroll_right
        )
    }
}

@Composable
@Preview
private fun PhaseWiringSelectorPreview() {
    // Preview with MONO1 selected and iMaxUser 32, so a click on a wiring in infoMessagePhases
    // would request the dialog.
    PhaseWiringSelector(
        settings = ProElectricalSettings(
            iMaxHw = 10,
            iMaxUser = 32,
            phaseWiring = PhaseWiring.MONO1
        ),
        onChange = {},
        setDialogVisibility = {}
    )
}
