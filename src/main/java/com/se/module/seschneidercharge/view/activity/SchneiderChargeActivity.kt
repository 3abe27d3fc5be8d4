/*
 * Starts the charger module from an intent. It reads the charger type and the demo flag from the
 * extras, starts the module's component with them, then composes a green-themed scaffold whose top
 * bar shows the title held in a shared page scope. The page scope and the nav controller are
 * created once per composition and handed to one of two navigation hosts, chosen by charger type.
 * Pages below can close the activity through LocalOnFinishListener.
 */
package com.se.module.seschneidercharge.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.injection.SchneiderChargeComponent
import com.se.module.seschneidercharge.navigation.SchneiderChargeNavHost
import com.se.module.seschneidercharge.navigation.SchneiderChargeProNavHost
import com.se.module.seschneidercharge.toolkit.modulesingletoninterface.SchneiderChargeModuleData
import com.se.module.seschneidercharge.ui.ChargerType
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.theme.SEColor

/** The module: the standard or the Pro charger flow, by the charger type it is opened with. */
class SchneiderChargeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing charger type extra becomes UNKNOWN. A present but unknown name makes valueOf
        // throw IllegalArgumentException, and the demo flag defaults to false.
        val data = SchneiderChargeModuleData(
            chargerType = ChargerType.valueOf(intent.getStringExtra(EXTRA_CHARGER_TYPE) ?: ChargerType.UNKNOWN.name),
            isDemoMode = intent.getBooleanExtra(EXTRA_DEMO_MODE, false)
        )
        // The component receives the activity and the parsed data before any content is composed.
        SchneiderChargeComponent.start(this, data)
        setContent {
            val navController = rememberNavController()
            // remember keeps one PageScope across recompositions. It starts with the setup title,
            // and pages can later change the title through topBarState.
            val scope = remember {
                PageScope(navController, mutableStateOf(AuroraTopAppBarState.StateValue(R.string.seschneidercharge_setup_evlink_title)))
            }
            // Only the primary colour is replaced; the rest of the current Material colours are
            // copied unchanged.
            MaterialTheme(colors = MaterialTheme.colors.copy(primary = SEColor.ACTIVE_GREEN)) {
                // Any page below can read LocalOnFinishListener and call it to finish this
                // activity.
                CompositionLocalProvider(LocalOnFinishListener provides { finish() }) {
                    // The cast to StateValue holds because it is the only subtype of the sealed
                    // AuroraTopAppBarState.
                    Scaffold(topBar = {
                        val title = (scope.topBarState.value as AuroraTopAppBarState.StateValue).title
                        TopAppBar(title = { Text(stringResource(title)) }, backgroundColor = SEColor.ACTIVE_GREEN)
                    }) { padding ->
                        if (data.chargerType == ChargerType.SCHNEIDER_CHARGE_PRO) {
                            // Only SCHNEIDER_CHARGE_PRO gets the Pro host; UNKNOWN and every other
                            // type fall to the standard host below.
                            scope.SchneiderChargeProNavHost(navController, Modifier.padding(padding))
                        } else {
                            scope.SchneiderChargeNavHost(navController, Modifier.padding(padding))
                        }
                    }
                }
            }
        }
    }

    /**
     * These are the intent extra keys that onCreate reads; callers must use the same strings.
     */
    companion object {
        const val EXTRA_CHARGER_TYPE = "charger_type"
        const val EXTRA_DEMO_MODE = "demo_mode"
    }
}
