/*
 * Gives a Retrofit method one duration for connect, read and write timeouts.
 */
package com.se.module.seevcharger.data.cloudapi.auth

import java.util.concurrent.TimeUnit

@Target(AnnotationTarget.FUNCTION)
annotation class SpecificTimeout(val duration: Int, val unit: TimeUnit)
