/*
 * Lists firmware files in a FirmwareListFragment under a layout bound to a FileListViewModel. When
 * the fragment reports a chosen file, it opens FirmwareUpdateBleActivity with the file name in the
 * "fileName" extra.
 */
package com.solrivex.view.activities

import ab.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarActivityFirmwareListFilesBinding
import db.FirmwareListFragment
import wa.FileListViewModel

class FirmwareListBleActivity : BaseActivity(),FileListViewModel.Callback,
    FirmwareListFragment.Callback{
    val fileListHandler: FileListViewModel = FileListViewModel(this)

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: SesolarActivityFirmwareListFilesBinding =
            DataBindingUtil.setContentView(this, R.layout.sesolar_activity_firmware_list_files)
        binding.setHandler(fileListHandler)
        findViewById<TextView>(R.id.headerTextView).setText(R.string._FIRMWARE_UPDATE)

        // Open File List Fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.firmwareFragment,FirmwareListFragment())
            .commit()
    }

    /**
     * The "fileName" key must match the one FirmwareUpdateBleActivity reads, because that activity
     * finishes at once when the extra is missing.
     */
    override fun onFileSelected(fileName: String) {
        Intent(this,FirmwareUpdateBleActivity::class.java).apply {
            this.putExtra("fileName",fileName)
            startActivity(this)
        }
    }
}
