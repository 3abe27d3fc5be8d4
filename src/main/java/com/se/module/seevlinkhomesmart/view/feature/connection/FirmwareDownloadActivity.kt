/*
 * Shows whether the charger firmware is on the phone and follows the view model's state. Depending
 * on that state it shows or hides the download and dismiss buttons, sets the message, opens the
 * firmware manager, or closes. Button taps go to the view model, which answers through its state,
 * so the activity only renders states and never decides them. The check starts when the state is
 * NotStarted.
 */
package com.se.module.seevlinkhomesmart.view.feature.connection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seevlinkhomesmart.Constant
import com.se.module.seevlinkhomesmart.R
import com.se.module.seevlinkhomesmart.injection.FirmwareManagerUtils
import com.se.module.seevlinkhomesmart.injection.FirmwareManagerUtils_ProvideFirmwareManagerUtilsFactory
import com.se.module.sefdfirmwaremanager.activity.FirmwareManagerActivity
import kotlinx.coroutines.launch

/**
 * First screen of the EVlink Home Smart offer: is the charger's firmware on the phone? If not, the
 * user downloads it in the firmware manager (deep link for the charger's system) or goes back home.
 */
class FirmwareDownloadActivity : AppCompatActivity() {

    /**
     * Built by hand: the factory gets a provider of the firmware manager utilities and one that
     * returns the module master, and get() builds the view model. viewModels keeps the view model
     * across configuration changes.
     */
    private val viewModel: FirmwareDownloadViewModel by viewModels {
        viewModelFactory {
            initializer {
                FirmwareDownloadViewModel_Factory.create(
                    FirmwareManagerUtils_ProvideFirmwareManagerUtilsFactory.create(FirmwareManagerUtils()),
                    { ModuleSingletonMaster.getInstance() }
                ).get()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seevlinkhomesmart_activity_firmware_download)
        val message = findViewById<TextView>(R.id.firmware_download_message)
        val download = findViewById<Button>(R.id.firmware_download_button)
        val dismiss = findViewById<Button>(R.id.firmware_download_dismiss)
        download.setOnClickListener { viewModel.download() }
        dismiss.setOnClickListener { viewModel.dismiss() }

        lifecycleScope.launch {
            // Collection stops when the activity is stopped and starts again on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val toBeDownloaded = state == FirmwareDownloadState.ToBeDownloaded
                    // The two buttons show only in ToBeDownloaded; every other state hides them.
                    download.visibility = if (toBeDownloaded) View.VISIBLE else View.GONE
                    dismiss.visibility = if (toBeDownloaded) View.VISIBLE else View.GONE
                    when (state) {
                        FirmwareDownloadState.UpToDate -> message.setText(R.string.seevlinkhomesmart_firmware_up_to_date)
                        FirmwareDownloadState.ToBeDownloaded -> message.setText(R.string.seevlinkhomesmart_firmware_to_be_downloaded)
                        FirmwareDownloadState.NavigateToFirmwareDownloader -> {
                            // The extra names the charger's system so the firmware manager opens
                            // on it. Finishing afterwards keeps back from returning to this
                            // screen.
                            startActivity(
                                Intent(this@FirmwareDownloadActivity, FirmwareManagerActivity::class.java)
                                    .setAction(Intent.ACTION_GET_CONTENT)
                                    .putExtra(FirmwareManagerActivity.KEY_TARGET_FIRMWARE_SYSTEM, Constant.FIRMWARE_SYSTEM_TYPE.systemType)
                            )
                            finish()
                        }
                        FirmwareDownloadState.NavigateToHome -> finish()
                        // fetch starts the check; the message keeps its layout text until a later
                        // state sets it.
                        FirmwareDownloadState.NotStarted -> viewModel.fetch()
                    }
                }
            }
        }
    }
}
