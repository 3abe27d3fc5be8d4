package com.se.module.seprosumersolarsystem.nam.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seprosumersolarsystem.R

/** The prosumer NAM module: the commissioning screens of the graph "seprosumersolarsystem". */
class NAMActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seprosumersolarsystem_activity_nam)
    }
}
