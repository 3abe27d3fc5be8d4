/*
 * Draws a selectable card that shows the wiring diagram for one PhaseWiring value, using a thicker
 * primary-coloured border when selected and a thin onBackground one otherwise. The caller owns the
 * selection state and passes it in as isSelected, and clicks are only forwarded through onClick.
 */
package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.se.module.seschneidercharge.helper.getDrawableId
import com.se.module.seschneidercharge.model.entity.PhaseWiring
import com.se.module.seschneidercharge.ui.theme.SEDimens

private const val SELECTED_BORDER_WIDTH_DP = 2
private const val UNSELECTED_BORDER_WIDTH_DP = 1

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhaseCard(
    modifier: Modifier = Modifier,
    phaseWiring: PhaseWiring,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Width and colour are kept together as a Pair so both change as one, for example 2 dp with
    // the primary colour when isSelected is true.
    val border =
        if (isSelected) SELECTED_BORDER_WIDTH_DP.dp to MaterialTheme.colors.primary
        else UNSELECTED_BORDER_WIDTH_DP.dp to MaterialTheme.colors.onBackground

    // The border is applied through the caller's modifier with the small shape, while the card
    // itself is clipped to the medium shape.
    Card(modifier = modifier.border(
        width = border.first,
        color = border.second,
        shape = MaterialTheme.shapes.small
    ),
        shape = MaterialTheme.shapes.medium,
        elevation = SEDimens.extraExtraSmallPadding,
        backgroundColor = MaterialTheme.colors.surface,
        onClick = onClick
    ) {
        // The content area is a fixed 160 by 146 dp whatever size the caller's modifier gives the
        // card.
        Column(
            modifier = Modifier.size(160.dp, 146.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image fills that fixed area, and a null contentDescription leaves it without a
            // spoken label.
            Image(
                painter = painterResource(id = getDrawableId(phaseWiring)),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Renders the unselected four-phase card inside PagePreview with a no-op click handler.
 */
@Preview
@Composable
private fun Preview() {
    PagePreview {
        PhaseCard(
            modifier = Modifier.fillMaxSize(),
            phaseWiring = PhaseWiring.FOUR_PHASES,
            isSelected = false,
            onClick = {
            })
    }
}
