/*
 * Resumes a suspended caller's continuation with Unit when the observed flow emits, ignoring the
 * emitted value.
 */
package com.se.edm.stack.services.firmware.update

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

class CompleteOnEmit<T>(
    private val continuation: CancellableContinuation<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        continuation.resume(Unit)
    }
}
