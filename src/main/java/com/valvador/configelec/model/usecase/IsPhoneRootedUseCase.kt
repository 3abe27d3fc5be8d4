package com.valvador.configelec.model.usecase

/** The root check as the phone ViewModel asks it. */
class IsPhoneRootedUseCase(private val isPhoneRooted: IsPhoneRooted) {
    suspend fun execute(): Boolean = isPhoneRooted.isRooted
}
