package com.se.module.seevcharger.view.activity

/** Progress of a charger restart asked from a screen. */
sealed class BannerRestartState {
    object NotStarted : BannerRestartState()
    object Loading : BannerRestartState()
    object Success : BannerRestartState()
    object Error : BannerRestartState()
}

/** Whether the user put off a needed charger restart ("restart later" banner). */
sealed class BannerRestartLaterState {
    object NotInitialized : BannerRestartLaterState()
    data class Initialized(val restartLaterState: Boolean) : BannerRestartLaterState()
}
