/*
 * Loads transcripts on request and publishes the result through a StateFlow that starts at
 * NotStarted.
 */
package com.valvador.configelec.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvador.configelec.model.entity.Transcripts
import com.valvador.configelec.model.usecase.apigee.FetchTranscriptsUseCase
import extensions.CoroutineScopeLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TranscriptViewModel(
    private val useCase: FetchTranscriptsUseCase,
) : ViewModel() {

    /**
     * No code here sets Loading: state goes straight from NotStarted to Success when a fetch ends.
     */
    val state = MutableStateFlow<TranscriptState>(TranscriptState.NotStarted)

    fun fetch() {
        // Each call starts a separate coroutine, which is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            CoroutineScopeLogger.log(this)
            // falls back to the default transcripts when fetching fails
            state.value = TranscriptState.Success(useCase.execute().getOrElse { Transcripts.DEFAULT })
        }
    }

}
