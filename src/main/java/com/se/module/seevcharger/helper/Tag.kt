package com.se.module.seevcharger.helper

/** The module's log tag. */
const val TAG = "SEEVCharger"

/** Log tag of a class: its simple name. */
fun Any.getTAG(): String = javaClass.simpleName
