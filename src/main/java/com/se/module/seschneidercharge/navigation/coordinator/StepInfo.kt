/*
 * Pairs a step index with the workflow's step count, parcelable for Android state.
 */
package com.se.module.seschneidercharge.navigation.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepInfo(val currentStep: Int, val maxStep: Int): Parcelable
