/*
 * Screen for a connected inverter, built on a data-bound layout whose BleSetupReviewHandler sends
 * clicks back here through its Listener. It also drives the log export: the report dialog lists
 * the records, and Download opens a folder picker. The picker result resets the states and starts
 * the export under a progress dialog, while LogsBleFragmentHandler reports back through Callback2.
 * The host activity must implement Listener and be a BaseActivity.
 */
package db

import ab.BaseActivity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.se.module.sesolar.BR
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarDialogDownloadLogsLayoutBinding
import com.se.module.sesolar.databinding.SesolarFragmentBleSetupReviewBinding
import com.se.module.sesolar.databinding.SesolarItemLogsListItemLayoutBinding
import com.se.module.sesolar.databinding.SesolarItemLogsProgressItemLayoutBinding
import com.solrivex.handler.LogsBleFragmentHandler
import com.solrivex.view.activities.AboutBleActivity
import com.solrivex.view.activities.FirmwareListBleActivity
import com.solrivex.view.activities.ResetPasswordBleActivity
import com.solrivex.view.activities.RunInfoBleActivity
import handler.BleSetupReviewHandler
import ma.BleAppData

/** The dashboard of the connected inverter: its values, and the way to run info, events, settings and the end. */
class DashboardFragment : Fragment(), BleSetupReviewHandler.Listener, BaseActivity.Refreshable, LogsBleFragmentHandler.Callback2 {
    /**
     * onFaultClick casts the host activity to this and throws if it does not implement it.
     */
    interface Listener {
        fun onEventsClicked()
    }

    /**
     * Created with the fragment, so the same handler serves each recreated view, and its listener
     * is this fragment.
     */
    val handler = BleSetupReviewHandler().also { it.listener = this }
    private var binding: SesolarFragmentBleSetupReviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentBleSetupReviewBinding.inflate(inflater, container, false)
        binding.handler = handler
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        // Stored before refresh, so the completion lambda finds the binding and can stop the
        // spinner.
        this.binding = binding
        refresh()
        return binding.root
    }

    /**
     * The handler calls the lambda when it is done; with a null binding the lambda does nothing.
     */
    override fun refresh() = handler.refresh { binding?.swipeRefreshLayout?.isRefreshing = false }

    override fun onRunInfoClick() = startActivity(Intent(requireContext(), RunInfoBleActivity::class.java))

    override fun onFaultClick() = (requireActivity() as Listener).onEventsClicked()

    /** The device logs: the records to export, then the folder they go to, then their progress. */
    val logs = LogsBleFragmentHandler(this)

    /**
     * Registered during field initialization, since result launchers must be registered before the
     * fragment is created. A null uri (picker cancelled) or no enabled record ends the callback
     * here.
     */
    private val logsFolder = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri == null || !logs.anyEnabled.get()) return@registerForActivityResult
        logs.outputUri = uri
        logs.isDownloadCompleted.set(false)
        // Every item, enabled or not, gets a fresh RecordState before the run.
        logs.items.forEach { it.state.set(logs.RecordState()) }
        val binding = SesolarDialogDownloadLogsLayoutBinding.inflate(layoutInflater)
        binding.handler = logs
        // The progress dialog lists only the enabled items.
        binding.logDownloadItemsListView.adapter = logRows(logs.items.filter { it.enabled.get() }) {
            SesolarItemLogsProgressItemLayoutBinding.inflate(layoutInflater, it, false)
        }
        // Not cancelable, so only the close button dismisses it.
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(false).show()
        binding.closeBt.setOnClickListener { dialog.dismiss() }
        // Starts the export once the folder, the completion flag and the states are reset.
        logs.startNextItem()
    }

    override fun onReportClick() {
        // Set each time the report opens, on the handler and on every record handler.
        logs.context = requireContext()
        logs.items.forEach { it.recordHandler.context = requireContext() }
        val list = ListView(requireContext())
        list.adapter = logRows(logs.items) { SesolarItemLogsListItemLayoutBinding.inflate(layoutInflater, it, false) }
        // Download launches the folder picker with no starting location.
        AlertDialog.Builder(requireContext()).setView(list)
            .setPositiveButton(R.string.sesolar_download) { _, _ -> logsFolder.launch(null) }
            .show()
    }

    private fun logRows(items: List<LogsBleFragmentHandler.RecordItem>, inflate: (ViewGroup) -> ViewDataBinding) = object : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row keeps its binding. getBinding returns null for a view without one,
            // which falls back to inflate.
            val binding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } ?: inflate(parent)
            binding.setVariable(BR.logEntry, items[position])
            // Applies the new entry now rather than at the next frame, so a recycled row never
            // shows the previous item.
            binding.executePendingBindings()
            return binding.root
        }
    }

    override fun onStorageUnavailable() {
        // May be called off the main thread, and nothing is shown once the fragment is detached
        // from its activity.
        activity?.runOnUiThread { Toast.makeText(requireContext(), R.string.sesolar_logs_not_available, Toast.LENGTH_SHORT).show() }
    }

    override fun onProgressChanged(progress: Int) {}

    /**
     * Sets the flag that is reset at the start of each export run.
     */
    override fun onFinished() = logs.isDownloadCompleted.set(true)

    /** The settings: About, firmware update, and the change of the logged-in user's password. */
    override fun onSettingsClick() {
        // The user name is read from BleAppData when the menu opens and is sent as "user_name".
        val screens = listOf(
            R.string._ABOUT to Intent(requireContext(), AboutBleActivity::class.java),
            R.string._FIRMWARE_UPDATE to Intent(requireContext(), FirmwareListBleActivity::class.java),
            R.string.sesolar_str_change_password to Intent(requireContext(), ResetPasswordBleActivity::class.java)
                .putExtra("user_name", BleAppData.getInstance().userName.get()),
        )
        // which is an index into screens, because the labels are mapped in the same order.
        AlertDialog.Builder(requireContext())
            .setItems(screens.map { getString(it.first) }.toTypedArray()) { _, which -> startActivity(screens[which].second) }
            .show()
    }

    override fun onFinishClick() = (requireActivity() as BaseActivity).handleBack()
}
