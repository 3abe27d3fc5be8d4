package com.se.module.seschneidercharge.injection

import javax.inject.Qualifier

/** Marks the module's own data among injected values. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SESchneiderCharge
