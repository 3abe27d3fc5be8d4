package com.valvador.configelec

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone the tests run is not rooted. Under Robolectric RootBeer would look at the machine the
 * tests run on (its PATH, `which su`), not at a phone. Set for every test in robolectric.properties.
 */
@Implements(RootBeer::class)
class NotRootedPhone {
    @Implementation
    fun isRooted(): Boolean = false
}
