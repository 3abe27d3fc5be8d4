/*
 * Runs a firmware update for the file named in the "fileName" extra. The name is stored in the
 * FirmwareUpdateFragment's update info before the fragment is shown. The fragment's update request
 * is passed to startUpdate, and its finish signal closes the activity.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityFirmwareListFilesBinding
import db.FirmwareUpdateFragment
import wa.FileListViewModel

class FirmwareUpdateBleActivity : BaseActivity (), FileListViewModel.Callback,
    FirmwareUpdateFragment.Callback{

    val fileListHandler = FileListViewModel(this)
    val updateFragment= FirmwareUpdateFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set to true before the layout is bound, so the handler is already flagged as updating
        // when the binding first reads it.
        fileListHandler.isUpdating.set(true)
        val binding: SesolarActivityFirmwareListFilesBinding =
            DataBindingUtil.setContentView(this, R.layout.sesolar_activity_firmware_list_files)
        binding.setHandler(fileListHandler)
        findViewById<TextView>(R.id.headerTextView).setText(R.string._FIRMWARE_UPDATE)

        intent?.getStringExtra("fileName")?.let {
            updateFragment.updateInfo.fileName =it
            supportFragmentManager.beginTransaction()
                .replace(R.id.firmwareFragment,updateFragment)
                .commit()
        }?: finish()
    }

    override fun onUpdateFinished() {
        finish()
    }

    override fun onUpdateRequested() {
        startUpdate()
    }

    /**
     * Back presses are consumed without calling super, so the screen closes only through
     * onUpdateFinished or a missing file name.
     */
    override fun onBackPressed() {

    }
}
