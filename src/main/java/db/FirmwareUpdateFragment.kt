/*
 * Sends a firmware file to the inverter and shows the version text read before and after. start
 * reads the version registers, sends the file through the handler, then reads the versions again.
 * It shows both versions in a dialog that only its button can close, and that button tells the
 * host activity the update is finished. updateInfo.fileName must be set before the view is created
 * and before start runs, and the host must implement Callback.
 */
package db

import ab.BaseActivity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils
import com.se.module.sesolar.databinding.SesolarFirmwareSuccessLayoutBinding
import com.se.module.sesolar.databinding.SesolarFragmentBleFirmwareFileUpdateBinding
import handler.InverterRegisters
import handlers.FirmwareUpdateHandler
import ma.BleAppData
import java.io.File

/** Sends the chosen firmware file to the inverter, then shows the old and new versions. */
class FirmwareUpdateFragment : Fragment(), BaseActivity.Startable {
    interface Callback {
        fun onUpdateFinished()
        fun onUpdateRequested()
    }

    class UpdateInfo {
        var fileName: String = ""
    }

    val updateInfo = UpdateInfo()
    private val handler = FirmwareUpdateHandler { (requireActivity() as Callback).onUpdateRequested() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentBleFirmwareFileUpdateBinding.inflate(inflater, container, false)
        binding.handler = handler
        handler.message.set(updateInfo.fileName)
        return binding.root
    }

    override fun start() {
        // The file is looked up in the same solar firmware folder that the list fragment reads.
        val file = File(File(ModuleSingletonFWM.getAssetDirectory(), FirmwareManagerUtils.DIRECTORY_FIRMWARES_SOLAR), updateInfo.fileName)
        // The file is read and sent only after this first read returns, so old holds the versions
        // from before the update.
        InverterRegisters.read(InverterRegisters.VERSIONS, 10) { old ->
            handler.send(file.name, file.readBytes(), { (activity as? BaseActivity)?.onError(it) }) {
                InverterRegisters.read(InverterRegisters.VERSIONS, 10) { new -> showSuccess(InverterRegisters.text(old, 0), InverterRegisters.text(new, 0)) }
            }
        }
    }

    private fun showSuccess(oldVersion: String, newVersion: String) {
        // Skipped when the fragment is no longer added, since requireContext would then throw.
        if (!isAdded) return
        val success = SesolarFirmwareSuccessLayoutBinding.inflate(layoutInflater)
        success.serialNumber.text = BleAppData.getInstance().serialNumber.get()
        success.oldVersion.text = oldVersion
        success.newVersion.text = newVersion
        val dialog = AlertDialog.Builder(requireContext()).setView(success.root).setCancelable(false).show()
        success.closeBt.setOnClickListener {
            dialog.dismiss()
            (requireActivity() as Callback).onUpdateFinished()
        }
    }
}
