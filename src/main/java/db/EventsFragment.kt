/*
 * Reads the active and history events through EventRegisters and shows them in two stacked lists,
 * with only the selected tab's list visible. Each list is an ObservableArrayList held by its
 * handler. A change callback redraws that list's adapter, and callbacks keeps each one so
 * onDestroyView can remove it. History results are kept whole in past and filtered by the from and
 * to Calendars. The date pickers change those Calendars in place and filter again without a new
 * read.
 */
package db

import ab.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.se.module.sesolar.R
import com.se.module.sesolar.databinding.SesolarFragmentBleActiveEventBinding
import com.se.module.sesolar.databinding.SesolarFragmentBleEventsBinding
import com.se.module.sesolar.databinding.SesolarFragmentBleFaultHistoryEventsBinding
import com.se.module.sesolar.databinding.SesolarListItemEventLayoutBinding
import com.solrivex.ble.ymodem.parser.model.Event
import com.solrivex.parser.events.EventCode
import com.solrivex.view.activities.EventDetailsFragmentBleActivity
import dialogs.DatePickerDialog
import wa.ActiveEventHandler
import wa.EventRegisters
import wa.FaultHistoryHandler
import java.util.Calendar

/** The inverter's events in two tabs: the active ones and the history between two dates; a tap opens the details. */
class EventsFragment : Fragment(), BaseActivity.Refreshable, FaultHistoryHandler.Listener {
    private val active = ActiveEventHandler { refresh() }
    private val history = FaultHistoryHandler(null).also { it.listener = this }
    /**
     * Holds the last history read, unfiltered; filterHistory copies the part in range into
     * history.allEvents.
     */
    private var past: List<Event> = emptyList()
    /**
     * The range starts one year before creation and ends at creation time; pickDate changes both
     * Calendars in place.
     */
    private val from = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
    private val to = Calendar.getInstance()
    private var activeBinding: SesolarFragmentBleActiveEventBinding? = null
    private var historyBinding: SesolarFragmentBleFaultHistoryEventsBinding? = null
    /**
     * Pairs each list with the callback added to it. The lists belong to the handlers and outlive
     * the view, so onDestroyView removes these callbacks.
     */
    private val callbacks = mutableListOf<Pair<ObservableList<Event>, ObservableList.OnListChangedCallback<ObservableList<Event>>>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SesolarFragmentBleEventsBinding.inflate(inflater, container, false)
        // Both tab layouts are attached to the same container; the tabs switch their visibility
        // instead of replacing them.
        val activeBinding = SesolarFragmentBleActiveEventBinding.inflate(inflater, binding.eventsFragments, true)
        activeBinding.handler = active
        list(activeBinding.listView, active.allActiveEvents)
        activeBinding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        val historyBinding = SesolarFragmentBleFaultHistoryEventsBinding.inflate(inflater, binding.eventsFragments, true)
        historyBinding.handler = history
        list(historyBinding.listView, history.allEvents)
        historyBinding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        // The tab listener is added after the tabs, so it misses the first tab's automatic
        // selection; this line sets the matching start state.
        historyBinding.root.visibility = View.GONE
        binding.eventTabs.addTab(binding.eventTabs.newTab().setText(R.string.sesolar_active_events))
        binding.eventTabs.addTab(binding.eventTabs.newTab().setText(R.string.sesolar_fault_history))
        binding.eventTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                activeBinding.root.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                historyBinding.root.visibility = if (tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        this.activeBinding = activeBinding
        this.historyBinding = historyBinding
        refresh()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the lists would keep notifying adapters that belong to a destroyed view.
        callbacks.forEach { (list, callback) -> list.removeOnListChangedCallback(callback) }
        callbacks.clear()
    }

    override fun refresh() {
        // Errors go to the host's onError; if the fragment is detached or the host is not a
        // BaseActivity, they are dropped.
        val error = { code: com.solrivex.ble.BleErrorCodes -> (activity as? BaseActivity)?.onError(code) ?: Unit }
        EventRegisters.read(EventRegisters.ACTIVE, error) { events ->
            active.allActiveEvents.clear()
            // Clear then addAll replaces the contents; both changes reach the adapter through the
            // callback registered in list.
            active.allActiveEvents.addAll(events)
            activeBinding?.swipeRefreshLayout?.isRefreshing = false
        }
        EventRegisters.read(EventRegisters.HISTORY, error) { events ->
            past = events
            filterHistory()
            historyBinding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    /** The past events from the first date to the end of the second. */
    private fun filterHistory() {
        // key packs a date into one integer, year*10000 + month*100 + day, so ordering by key is
        // ordering by date: year 12, month 3, day 4 gives 120304.
        fun key(y: Int, m: Int, d: Int) = (y * 100 + m) * 100 + d
        // Calendar months are 0-based, so +1 turns them into the 1-to-12 months the key uses.
        val start = key(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH))
        val end = key(to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1, to.get(Calendar.DAY_OF_MONTH))
        history.fromDateText.set("%tF".format(from))
        history.toDateText.set("%tF".format(to))
        history.allEvents.clear()
        // The range is inclusive and compares days only, so every event on the to day is kept; a
        // from later than to keeps nothing.
        history.allEvents.addAll(past.filter { key(it.year, it.month, it.day) in start..end })
    }

    /**
     * The dialog uses 1-to-12 months, so the month goes in raised by one and comes back lowered by
     * one. The chosen day keeps the Calendar's time of day, which the filter ignores, and the list
     * is filtered again at once.
     */
    private fun pickDate(title: Int, date: Calendar) = DatePickerDialog(requireContext(), getString(title)).apply {
        setYear(date.get(Calendar.YEAR))
        setMonth(date.get(Calendar.MONTH) + 1)
        setDay(date.get(Calendar.DAY_OF_MONTH))
        setDateListener { y, m, d ->
            date.set(y, m - 1, d)
            filterHistory()
        }
    }.show()

    override fun onFromDateClick() = pickDate(R.string.sesolar_from_date, from)

    override fun onToDateClick() = pickDate(R.string.sesolar_to_date, to)

    override fun onEmptyViewClick() = refresh()

    private fun list(view: ListView, events: ObservableArrayList<Event>) {
        val adapter = EventAdapter(requireContext(), events)
        view.adapter = adapter
        // A tap passes the details activity, as the event extra, the event at that position in the
        // same list the adapter shows.
        view.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(requireContext(), EventDetailsFragmentBleActivity::class.java).putExtra("event", events[position]))
        }
        // Any change redraws the whole list; the callback is recorded for removal in
        // onDestroyView.
        events.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Event>>() {
            override fun onChanged(sender: ObservableList<Event>) = adapter.notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<Event>, start: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeInserted(sender: ObservableList<Event>, start: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeMoved(sender: ObservableList<Event>, from: Int, to: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeRemoved(sender: ObservableList<Event>, start: Int, count: Int) = adapter.notifyDataSetChanged()
        }.also { callbacks += events to it })
    }

    /** Rows of events: icon by type, name, type and date. */
    class EventAdapter(private val context: Context, private val events: List<Event>) : BaseAdapter() {
        override fun getCount() = events.size
        override fun getItem(position: Int) = events[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView?.let { SesolarListItemEventLayoutBinding.bind(it) }
                ?: SesolarListItemEventLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            val event = events[position]
            // Only faults get the fault icon; alarms and all other types share the standby icon.
            val fault = event.code.type == EventCode.EventType.Fault
            row.icon.setImageDrawable(AppCompatResources.getDrawable(context, if (fault) R.drawable.ic_fault else R.drawable.ic_standby))
            row.titleTextView.text = event.code.name
            row.eventTypeTextView.setText(
                when (event.code.type) {
                    EventCode.EventType.Fault -> R.string.sesolar_fault
                    EventCode.EventType.Alarm -> R.string.sesolar_alarm
                    else -> R.string.sesolar_event
                }
            )
            // Fields are zero-padded: 7, 3, 9, 4, 5, 6 give 0007-03-09 04:05:06.
            row.eventDateTextView.text = "%04d-%02d-%02d %02d:%02d:%02d".format(event.year, event.month, event.day, event.hour, event.minute, event.second)
            return row.root
        }
    }
}
