package com.se.module.seprosumersolarsystem.nam.ui.configuration.listener

/** Told which item of a list was chosen. */
interface ItemClickListener {
    fun onItemClick(item: String)
}
