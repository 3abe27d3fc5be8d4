/*
 * Two thin wrappers over repository.read: one returns the charger's accepted badges, the other
 * sends a whole replacement list. Both hand back the flow of Resource states that read builds
 * around the call.
 */
package com.se.module.seschneidercharge.model.usecases.pro_auth_badges

import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.ProBadges
import kotlinx.coroutines.flow.Flow

/** The badges the charger accepts. */
class GetBadgesListUseCase(private val repository: Repository) {
    operator fun invoke(): Flow<Resource<List<ProBadges>>> = repository.read { it.getBadges() }
}

/** Replaces the charger's badge list with [badges]. */
class PutBadgesListUseCase(private val repository: Repository) {
    operator fun invoke(badges: List<ProBadges>): Flow<Resource<Unit>> = repository.read { it.putBadges(badges) }
}
