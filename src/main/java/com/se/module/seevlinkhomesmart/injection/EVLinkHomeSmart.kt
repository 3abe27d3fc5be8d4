package com.se.module.seevlinkhomesmart.injection

import javax.inject.Qualifier

/** Qualifies what the EVlink Home Smart module provides to its own screens. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EVLinkHomeSmart
