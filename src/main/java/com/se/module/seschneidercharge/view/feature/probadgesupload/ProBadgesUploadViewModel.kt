/*
 * Tracks two separate states for a badge screen: loading the badge list and writing a changed
 * list. fetch and modifyBadges each collect a use case flow and map every Resource emission to a
 * state in their own StateFlow. removeABadge builds a list without one badge and sends it through
 * modifyBadges as a Delete. resetModifyState clears the write state so the next change starts
 * fresh.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.ProBadges
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.GetBadgesListUseCase
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.PutBadgesListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProBadgesUploadViewModel(
    private val getBadgesListUseCase: GetBadgesListUseCase,
    private val putBadgesListUseCase: PutBadgesListUseCase,
): ViewModel() {

    /**
     * Stays NotStarted until fetch is called, and each fetch call launches a new collection.
     */
    private val _state = MutableStateFlow<BadgeListState>(BadgeListState.NotStarted)
    val state: StateFlow<BadgeListState>
        get() = _state

    private val _modifyState = MutableStateFlow<BadgeModifyState>(BadgeModifyState.NotStarted)
    val modifyState: StateFlow<BadgeModifyState> = _modifyState

    fun fetch() {
        viewModelScope.launch {
            getBadgesListUseCase.invoke().collect {
                _state.value = when (it) {
                    is Resource.Loading -> BadgeListState.Loading
                    is Resource.Success -> {
                        BadgeListState.Success(it.value)
                    }

                    is Resource.Error -> {
                        BadgeListState.Error(it.cause)
                    }
                }
            }
        }
    }

    /**
     * Sends the whole list it is given. The action is copied into InProgress and Success so
     * observers know which operation ran, while Error carries only the cause.
     */
    fun modifyBadges(proBadges: List<ProBadges>, action: BadgeAction) {
        viewModelScope.launch {
            putBadgesListUseCase.invoke(proBadges)
                .collect {
                    when (it) {
                        is Resource.Loading -> _modifyState.value =
                            BadgeModifyState.InProgress(
                                action = action
                            )

                        is Resource.Success -> {
                            _modifyState.value =
                                BadgeModifyState.Success(
                                    action = action
                                )
                        }

                        is Resource.Error -> _modifyState.value = BadgeModifyState.Error(it.cause)
                    }
                }
        }
    }

    fun removeABadge(badge: ProBadges, badgeList: List<ProBadges>) {
        // Minus removes only the first element equal to badge. If no element matches, the
        // unchanged list is still sent.
        val modifiedList = badgeList.toMutableList() - badge
        modifyBadges(modifiedList, BadgeAction.Delete)
    }

    /**
     * Without this call, modifyState keeps its last Success or Error value, which a StateFlow
     * hands to every new collector.
     */
    fun resetModifyState() {
        _modifyState.value = BadgeModifyState.NotStarted
    }

}
