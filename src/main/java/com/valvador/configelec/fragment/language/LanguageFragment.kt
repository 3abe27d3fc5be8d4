/*
 * Shows the languages as a header followed by a sorted, selectable list, driven by the ViewModel's
 * StateFlow. A tap copies the state with a new selection. Every emission rebuilds the list,
 * scrolls once to the selected row, and updates the confirm button's enabled state and listener
 * with that emission's state.
 */
package com.valvador.configelec.fragment.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvador.configelec.R
import com.valvador.configelec.analytics.Analytics.AnalyticsScreenName
import comparators.CollatorComparator
import databinding.FragmentLanguageBinding
import extensions.AnalyticsScreenTracker
import languages.BaseFragment
import languages.LanguageAdapter
import languages.LanguageItem
import listeners.LanguageClickListener
import ui.ActionBarSetup
import ui.HeaderAdapter
import java.text.Collator

class LanguageFragment : BaseFragment() {
    private val viewModel: LanguageViewModel by viewModels()
    /**
     * Binding lives only between onCreateView and onDestroyView, so the fragment does not hold
     * onto a destroyed view.
     */
    private var binding: FragmentLanguageBinding? = null
    private lateinit var languageAdapter: LanguageAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container:
        ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentLanguageBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsScreenTracker.trackScreen(this, AnalyticsScreenName.LanguageSelection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            ActionBarSetup.setUp(actionBar, requireActivity())

            // A tap only replaces the selected field, which makes the observer below run again
            // with the new state.
            languageAdapter = LanguageAdapter {
                viewModel.state.value.languages.contains(it.language)
                viewModel.state.value = viewModel.state.value.copy(selected = it.language)
            }

            recyclerView.adapter = ConcatAdapter(
                HeaderAdapter(getString(R.string.language_select_language_title)),
                languageAdapter
            )

            // Using viewLifecycleOwner stops observation when the view is destroyed, before
            // binding is cleared.
            viewModel.state.asLiveData().observe(viewLifecycleOwner) {
                // The adapter is empty only before the first list is submitted, so the scroll
                // below happens once, not on every selection change.
                val isFirstBinding = languageAdapter.itemCount == 0
                // Rows are sorted with a locale collator over the current default locale, so the
                // order follows local alphabet rules rather than raw character codes.
                val items = it.languages.map { e ->
                    LanguageItem(
                        language = e,
                        text = e.displayLabel,
                        selected = e == it.selected
                    )
                }.sortedWith(
                    CollatorComparator(
                        Collator.getInstance(),
                        2
                    )
                )
                languageAdapter.submitList(items)
                if (isFirstBinding) {
                    // The +1 skips the header row in the ConcatAdapter. If the selected language
                    // is at index 3, the scroll goes to position 4. If nothing is selected, -1
                    // becomes 0 and the view stays on the header.
                    val selectedIndex = items.indexOfFirst { item -> item.selected }
                    (binding!!.recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        layoutManager.scrollToPositionWithOffset(
                            selectedIndex + 1,
                            resources.getDimensionPixelSize(R.dimen.mds_x5)
                        )
                    }
                }
                // The button is enabled only when the choice differs from the stored language.
                binding!!.button.isEnabled = it.selected != it.saved
                // The listener is replaced on each emission so that it holds the latest state
                // rather than the first one.
                binding!!.button.setOnClickListener(LanguageClickListener(3, it, this@LanguageFragment))
            }
        }
    }
}
