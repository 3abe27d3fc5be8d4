/*
 * Navigation options that clear the back stack up to and including TUTORIAL_ONE, so back cannot
 * return there.
 */
package com.se.module.seschneidercharge.navigation

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object ConnectionNavOptions : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        optionsBuilder.popUpTo("TUTORIAL_ONE", PopUpToInclusive)
    }
}
