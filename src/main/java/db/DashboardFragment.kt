package db

import ab.BaseActivity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarFragmentBleSetupReviewBinding
import com.solrivex.view.activities.AboutBleActivity
import com.solrivex.view.activities.ResetPasswordBleActivity
import com.solrivex.view.activities.RunInfoBleActivity
import handler.BleSetupReviewHandler
import ma.BleAppData

/** The dashboard of the connected inverter: its values, and the way to run info, events, settings and the end. */
class DashboardFragment : Fragment(), BleSetupReviewHandler.Listener, BaseActivity.Refreshable {
    interface Listener {
        fun onEventsClicked()
    }

    val handler = BleSetupReviewHandler().also { it.listener = this }
    private var binding: SesolarFragmentBleSetupReviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentBleSetupReviewBinding.inflate(inflater, container, false)
        binding.handler = handler
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        this.binding = binding
        refresh()
        return binding.root
    }

    override fun refresh() = handler.refresh { binding?.swipeRefreshLayout?.isRefreshing = false }

    override fun onRunInfoClick() = startActivity(Intent(requireContext(), RunInfoBleActivity::class.java))

    override fun onFaultClick() = (requireActivity() as Listener).onEventsClicked()

    override fun onReportClick() = Toast.makeText(requireContext(), R.string.sesolar_logs_not_available, Toast.LENGTH_SHORT).show()

    /** The settings: About and the change of the logged-in user's password. */
    override fun onSettingsClick() {
        val screens = listOf(
            R.string._ABOUT to Intent(requireContext(), AboutBleActivity::class.java),
            R.string.sesolar_str_change_password to Intent(requireContext(), ResetPasswordBleActivity::class.java)
                .putExtra("user_name", BleAppData.getInstance().userName.get()),
        )
        AlertDialog.Builder(requireContext())
            .setItems(screens.map { getString(it.first) }.toTypedArray()) { _, which -> startActivity(screens[which].second) }
            .show()
    }

    override fun onFinishClick() = (requireActivity() as BaseActivity).handleBack()
}
