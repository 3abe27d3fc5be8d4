/*
 * A Compose dialog body for confirming deletion of a pro badge. It shows a bold title and a light
 * message, then a row with a cancel label and a continue label split by a vertical divider. The
 * cancel label's click handler is a DeleteCancelAction built from showDialog. The continue label's
 * handler is a DeleteConfirmAction built from onDelete, the badge and showDialog. Because the
 * class implements a composable function type, an instance can be passed wherever dialog content
 * of type @Composable () -> Unit is expected.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.theme.SEColor

/**
 * Holds the text, callbacks and target badge in constructor fields, so invoke() takes no arguments
 * and can stand in as a composable lambda.
 */
internal class DeleteConformDialogContent(
    private val title: String,
    private val message: String,
    private val showDialog: (Boolean) -> Unit,
    private val onDelete: (ProBadges) -> Unit,
    private val badge: ProBadges,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every child is centred horizontally inside a 10 dp inset. The title, message and
        // dividers still span the full width because each uses fillMaxWidth.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Leaves a fixed 30 dp gap above the title. A matching spacer below the message gives
            // the text equal margins.
            Spacer(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = SEColor.INFO_LINE_BLACK,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = SEColor.INFO_LINE_BLACK,
                fontWeight = FontWeight.ExtraLight,
                textAlign = TextAlign.Center,
            )
            Spacer(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Color.Gray
            )
            // Fixes the button row at 40 dp tall. The vertical divider uses fillMaxHeight, so it
            // takes that same 40 dp.
            Row(
                modifier = Modifier.height(40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keyed on showDialog, remember reuses one cancel action across recompositions
                // while the same callback instance is passed in. A different showDialog lambda
                // creates a new action.
                val cancelAction = remember(showDialog) { DeleteCancelAction(showDialog) }
                // The two labels carry equal weights (0.1f each), so they share the row's width
                // evenly on either side of the 1 dp divider.
                Text(
                    text = auroraString(R.string.seschneidercharge_change_password_cancel),
                    modifier = Modifier
                        .clickable(onClick = cancelAction)
                        .size(18.dp)
                        .weight(0.1f)
                        .align(Alignment.CenterVertically),
                    color = SEColor.ACTIVE_GREEN,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.Gray
                )
                // Unlike the cancel action, this handler is not remembered, so a new
                // DeleteConfirmAction is built on every recomposition.
                Text(
                    text = auroraString(R.string.seschneidercharge_wifi_detection_dialog_continue),
                    modifier = Modifier
                        .clickable(onClick = DeleteConfirmAction(onDelete, badge, showDialog))
                        .size(18.dp)
                        .weight(0.1f)
                        .align(Alignment.CenterVertically),
                    color = SEColor.ACTIVE_GREEN,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
