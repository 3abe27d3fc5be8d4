package com.valvador.configelec

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.valvador.ConfigElec.R
import com.valvador.configelec.offer.Category

/** The launcher: the home, with a tab for each offer category. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = findViewById<TabLayout>(R.id.categoryTabs)
        Category.values().forEach { tabs.addTab(tabs.newTab().setText(it.labelRes).setTag(it)) }
    }
}
