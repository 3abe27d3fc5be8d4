package com.se.module.seschneidercharge.infrastructure.retry

/**
 * Annotation that can be used as a Retrofit config to set the # of retries
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Retry(val maxRetries: Int = 2)
