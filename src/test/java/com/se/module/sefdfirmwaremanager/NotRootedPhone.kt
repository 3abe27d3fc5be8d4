package com.se.module.sefdfirmwaremanager

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The phone of these tests is not rooted (RootBeer finds the build machine's su otherwise). */
@Implements(RootBeer::class)
class NotRootedPhone {
    @Implementation
    fun isRooted() = false
}
