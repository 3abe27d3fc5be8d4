/*
 * Shows one event through data binding: the fragment's event is handed to the layout's binding
 * when the view is created, and pull-to-refresh is turned off.
 */
package db

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.se.module.sesolar.databinding.SesolarFragmentBleFaultDetailsBinding
import com.solrivex.ble.ymodem.parser.model.Event

/** One event: its type, code, name, message, detail and raw timestamp. */
class EventDetailsFragment : Fragment() {
    var event: Event? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentBleFaultDetailsBinding.inflate(inflater, container, false)
        // The value is copied once, so setting event after onCreateView changes nothing on screen.
        binding.event = event
        binding.swipeRefreshLayout.isEnabled = false
        return binding.root
    }
}
