/*
 * Draws a vertical list of setup steps as a Compose stepper. StepperList walks the items by
 * position and picks one of three row composables from each item's currentState. Each row draws a
 * 48dp circle on the left, a short vertical connector below it unless it is the last step, and the
 * step text to the right. Not-started rows ignore taps. In-progress and completed rows report
 * their zero-based position through the callback given to StepperList. The list size is passed
 * into every row only so the row can decide whether to draw the connector.
 */
package com.se.module.seschneidercharge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.StepperItem
import com.se.module.seschneidercharge.ui.theme.SEColor

/**
 * Draws a step that has not begun as a half-transparent outlined circle holding its number, with
 * the name in medium grey. It takes no click callback, so tapping this row does nothing.
 */
@Composable
fun NotStartedStep(index: Int, item: StepperItem, size: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .alpha(0.5f)
                    .border(2.dp, SEColor.ANTHRACITE_GREY, shape = CircleShape),
                contentAlignment = Alignment.Center

            ) {

                // The index is zero-based, so the first step shows "1". Turning off the font
                // padding keeps the digit visually centred inside the 48dp circle.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = "${index + 1}",
                    fontSize = 24.sp,
                    style = MaterialTheme.typography.body2.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    ),
                    color = SEColor.ANTHRACITE_GREY
                )
            }


            // The connector is drawn only when a later step follows. For a list of size 4, indices
            // 0, 1 and 2 get it and index 3 does not. A single-step list shows no connector at
            // all.
            if (index < size - 1) {
                Divider(
                    modifier = Modifier
                        .padding(5.dp)
                        .width(2.dp)
                        .height(24.dp)
                        .background(SEColor.MEDIUM_GREY)
                )
            }
        }


        // This holds only the grey name; there is no description or arrow for a step that has not
        // started.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                text = item.name,
                fontSize = 16.sp,
                style = MaterialTheme.typography.body2,
                color = SEColor.MEDIUM_GREY
            )
        }
    }
}

/**
 * Draws the current step as a solid green circle with its number in white, the name in a stronger
 * style, and a trailing arrow. A tap on the text area calls onItemClick with this row's index.
 */
@Composable
fun InProgressStep(index: Int, item: StepperItem, size: Int, onItemClick: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // This column is the same as the one in NotStartedStep except for the filled circle, so
        // the connector rule for the last step applies here too.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(SEColor.ACTIVE_GREEN, shape = CircleShape),
                contentAlignment = Alignment.Center

            ) {

                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = "${index + 1}",
                    fontSize = 24.sp,
                    style = MaterialTheme.typography.h5.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    ),
                    color = SEColor.WHITE
                )
            }


            if (index < size - 1) {
                Divider(
                    modifier = Modifier
                        .padding(5.dp)
                        .width(2.dp)
                        .height(24.dp)
                        .background(SEColor.MEDIUM_GREY)
                )
            }
        }


        // The clickable modifier sits on this inner row only. Taps on the circle column to its
        // left therefore do not trigger onItemClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClick(index) },

            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {


            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                text = item.name,
                fontSize = 16.sp,
                style = MaterialTheme.typography.h3,
                color = SEColor.ANTHRACITE_GREY
            )
            // This arrow is the only visual cue that the row can be tapped. Rows that have not
            // started omit it.
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowRight, contentDescription = "",
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp), tint = SEColor.MEDIUM_GREY
            )
        }
    }
}


/**
 * Draws a finished step as a green circle with a tick image instead of its number. The name sits
 * above the item's description, followed by the same arrow and tap behaviour as InProgressStep.
 */
@Composable
fun CompletedStep(index: Int, item: StepperItem, size: Int, onItemClick: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(SEColor.ACTIVE_GREEN, shape = CircleShape),
                contentAlignment = Alignment.TopStart

            ) {
                // The box's contentAlignment is TopStart, but the explicit Center alignment here
                // overrides it. This keeps the 24dp tick in the middle of the 48dp circle.
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    painter = painterResource(id = R.drawable.seschneidercharge_tick_icon),
                    contentDescription = "Image TICK"
                )
            }


            if (index < size - 1) {
                Divider(
                    modifier = Modifier
                        .padding(5.dp)
                        .width(2.dp)
                        .height(24.dp)
                        .background(SEColor.MEDIUM_GREY)
                )
            }
        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClick(index) },

            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.subtitle1,
                    color = SEColor.ANTHRACITE_GREY
                )
                // Only completed steps show the description. Embedded newlines, as in the preview
                // data, make it wrap onto several lines, which makes this row taller than the
                // others.
                Text(
                    text = item.description,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.body2,
                    color = SEColor.TEXT_SECONDARY
                )
            }
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowRight, contentDescription = "",
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp), tint = SEColor.MEDIUM_GREY
            )


        }
    }
}


/**
 * Builds the stepper from elements in list order. The caller's modifier is applied to the
 * LazyColumn, and onItemClicked receives the zero-based position of a tapped in-progress or
 * completed step.
 */
@Composable
fun StepperList(
    elements: List<StepperItem>,
    modifier: Modifier = Modifier,
    onItemClicked: (Int) -> Unit
) {
    LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // This overload of items yields each index from 0 to size - 1 as it. An empty list
        // composes no rows.
        items(elements.size) {
            val item = elements[it]

            // Each state maps to exactly one row composable. Only the not-started branch is built
            // without a click callback.
            when (item.currentState) {
                StepState.NOT_STARTED ->
                    NotStartedStep(index = it, item = item, size = elements.size)

                StepState.IN_PROGRESS ->
                    InProgressStep(index = it, item = item, size = elements.size) {
                        onItemClicked(it)
                    }

                StepState.COMPLETED ->
                    CompletedStep(index = it, item = item, size = elements.size) {
                        onItemClicked(it)
                    }
            }
        }
    }
}


/**
 * The preview shows four steps: two completed, one in progress and one not started. The circles
 * show a tick, a tick, "3" and "4", and the fourth row has no connector because it is last. Its
 * click callback does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewStepper() {
    StepperList(
        elements = mutableListOf(
            StepperItem(
                "Electric Settings",
                "Maximum charging\ncurrent : 32A",
                StepState.COMPLETED
            ),
            StepperItem(
                "Load Management",
                "Peak controller : no\nconnected",
                StepState.COMPLETED
            ),
            StepperItem(
                "Network Settings",
                "Connect to Wi-Fi",
                StepState.IN_PROGRESS
            ),
            StepperItem(
                "Supervision",
                "Activated",
                StepState.NOT_STARTED
            )
        )

    ) { }
}
