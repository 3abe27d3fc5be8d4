/*
 * Hosts the module's screens in one layout and supplies EVChargerViewModelFactory as the default
 * factory. View models fetched through ViewModelProvider on this activity, such as the restart
 * banner's, are therefore built there around one shared MasterDeviceManager.
 */
package com.se.module.seevcharger.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.se.module.seevcharger.R

/** The EV charger module's activity: hosts the module's navigation graph. */
class EVChargerActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EVChargerViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seevcharger_activity)
    }
}
